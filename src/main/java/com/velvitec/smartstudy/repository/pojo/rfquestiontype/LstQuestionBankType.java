package com.velvitec.smartstudy.repository.pojo.rfquestiontype;

import exam.support.Alias;
import exam.support.annotation.Exposed;

public class LstQuestionBankType {
    @Alias("QuestionTypeID")
    @Exposed
    public String questionTypeID;

    @Alias("QuestionTypeName")
    @Exposed
    public String questionTypeName;

    /**
     * Boxed Integer rather than a flag, so a missing key stays null instead of reading as 0.
     */
    @Alias("isSolved")
    @Exposed
    public Integer isSolved;

    /**
     * Null when the key is absent; callers must check before unboxing.
     */
    @Alias("TotalQuestion")
    @Exposed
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
