/*
 * Gson target for a textbook-exercise reply: a success flag and the list of exercise entries.
 */
package com.velvitec.smartstudy.repository.pojo.rftextbookexercise;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfTbExercise {
    @SerializedName("success")
    @Expose
    public Boolean success;
    /**
     * Null when the reply has no ExcerciseList key.
     */
    @SerializedName("ExcerciseList")
    @Expose
    public List<ExcerciseList> excerciseList = null;

    public List<ExcerciseList> getExcerciseList() {
        return excerciseList;
    }

    public Boolean getSuccess() {
        return success;
    }
}
