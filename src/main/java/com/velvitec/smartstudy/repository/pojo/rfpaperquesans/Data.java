/*
 * Holds a paper's questions as two flat lists, one of master questions and one of sub-questions.
 * Each SubQuestion carries the MasterQuestionID that ties it to its parent, but nothing here does
 * that matching.
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperquesans;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class Data {

    @Expose
    @SerializedName(value = "MasterQuestions")
    public List<MasterQuestion> masterQuestions = null;

    @Expose
    @SerializedName(value = "MasterSubQuestions")
    public List<SubQuestion> masterSubQuestions = null;

    public List<MasterQuestion> getMasterQuestions() {
        return masterQuestions;
    }

    /**
     * Named getSubMasterQuestions, although the field is masterSubQuestions and the key is
     * "MasterSubQuestions".
     */
    public List<SubQuestion> getSubMasterQuestions() {
        return masterSubQuestions;
    }

}
