package com.velvitec.smartstudy.repository.pojo.rfpaperquesans;

import exam.support.sd2;
import exam.support.sh0;

/**
 * A sub-question; its masterQuestionID matches a MasterQuestion entry in the same Data.
 */
public class SubQuestion {

    @sh0
    @sd2(value = "MasterQuestionID")
    public String masterQuestionID;

    @sh0
    @sd2(value = "QuestionIndex")
    public Integer questionIndex;

    /**
     * Boxed Integer; null when absent, so unboxing into an int throws.
     */
    @sh0
    @sd2(value = "QuestionMark")
    public Integer questionMark;

    @sh0
    @sd2(value = "SubQuestionAnswer")
    public String subQuestionAnswer;

    @sh0
    @sd2(value = "SubQuestionDescription")
    public String subQuestionDescription;

    @sh0
    @sd2(value = "SubQuestionID")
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
