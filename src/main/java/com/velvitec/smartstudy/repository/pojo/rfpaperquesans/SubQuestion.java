/*
 * One sub-question from the "MasterSubQuestions" list of Data, read through getters or the public
 * fields. It belongs to the MasterQuestion whose MasterQuestionID equals its own.
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperquesans;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SubQuestion {

    @Expose
    @SerializedName(value = "MasterQuestionID")
    public String masterQuestionID;

    /**
     * Boxed like QuestionMark, so either one is null when its key is absent.
     */
    @Expose
    @SerializedName(value = "QuestionIndex")
    public Integer questionIndex;

    @Expose
    @SerializedName(value = "QuestionMark")
    public Integer questionMark;

    /**
     * The answer and description are kept as the raw strings sent; nothing here formats or parses
     * them.
     */
    @Expose
    @SerializedName(value = "SubQuestionAnswer")
    public String subQuestionAnswer;

    @Expose
    @SerializedName(value = "SubQuestionDescription")
    public String subQuestionDescription;

    @Expose
    @SerializedName(value = "SubQuestionID")
    public String subQuestionID;

    public String getMasterQuestionID() {
        return masterQuestionID;
    }

    public Integer getQuestionIndex() {
        return questionIndex;
    }

    public Integer getQuestionMark() {
        return questionMark;
    }

    public String getSubQuestionAnswer() {
        return subQuestionAnswer;
    }

    public String getSubQuestionDescription() {
        return subQuestionDescription;
    }

    public String getSubQuestionID() {
        return subQuestionID;
    }
}
