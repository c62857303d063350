package com.velvitec.smartstudy.repository.pojo.rftextbookexercise;

import exam.support.Alias;
import exam.support.json.Exposed;

import java.util.List;

/**
 * Response body for a textbook's exercise list.
 */
public class RfTbExercise {
    @Alias("success")
    @Exposed
    public Boolean success;
    /**
     * The alias spelling must match the payload key; correcting it would leave the list null.
     */
    @Alias("ExcerciseList")
    @Exposed
    public List<ExcerciseList> excerciseList = null;

    public List<ExcerciseList> getExcerciseList() {
        return excerciseList;
    }

    public Boolean getSuccess() {
        return success;
    }
}
