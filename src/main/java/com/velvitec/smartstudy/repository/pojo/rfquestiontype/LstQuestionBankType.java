/*
 * Holds one question-type row that Gson fills from a JSON object, mapping the keys QuestionTypeID,
 * QuestionTypeName, isSolved and TotalQuestion onto public fields that the getters and setters
 * simply read and write. The two counts are boxed, so an absent or null key leaves them null
 * rather than zero.
 */
package com.velvitec.smartstudy.repository.pojo.rfquestiontype;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LstQuestionBankType {
    @SerializedName("QuestionTypeID")
    @Expose
    public String questionTypeID;

    @SerializedName("QuestionTypeName")
    @Expose
    public String questionTypeName;

    /**
     * Boxed Integer, so any caller that unboxes it must handle null when the key is missing.
     */
    @SerializedName("isSolved")
    @Expose
    public Integer isSolved;

    @SerializedName("TotalQuestion")
    @Expose
    public Integer totalQuestion;


    public Integer getIsSolved() {
        return isSolved;
    }

    public String getQuestionTypeID() {
        return questionTypeID;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public Integer getTotalQuestion() {
        return totalQuestion;
    }


    public void setIsSolved(Integer isSolved) {
        this.isSolved = isSolved;
    }

    public void setQuestionTypeID(String questionTypeID) {
        this.questionTypeID = questionTypeID;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public void setTotalQuestion(Integer totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

}
