package com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr;

import exam.support.sd2;
import exam.support.sh0;

/**
 * One popular search entry.
 */
public class PopularSearch {

    @sd2("QuestionAnswer")
    @sh0
    public String questionAnswer;
    @sd2("QuestionDescription")
    @sh0
    public String questionDescription;
    /**
     * Integer and possibly null. Unboxing it for sorting or arithmetic throws
     * NullPointerException.
     */
    @sd2("SearchCount")
    @sh0
    public Integer searchCount;
    @sd2("SubjectNameDisp")
    @sh0
    public String subjectNameDisp;

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public String getSubjectNameDisp() {
        return subjectNameDisp;
    }

}
