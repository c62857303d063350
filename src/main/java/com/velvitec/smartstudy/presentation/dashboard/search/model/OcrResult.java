/*
 * Serializable value holder for one search hit: question description and answer text, a search
 * count and a subject name kept as strings, plus an index string and an int page number that are
 * set only through setters. The constructors differ in which fields start empty. The no-argument
 * and two-argument forms fill the unset strings with "". Index stays null and pageNo stays 0 in
 * every constructor.
 */
package com.velvitec.smartstudy.presentation.dashboard.search.model;

import java.io.Serializable;

public class OcrResult implements Serializable {

    private String QuestionAnswer;
    private String QuestionDescription;

    private String searchCount;
    private String subjectName;
    private String index;
    private int pageNo;

    public OcrResult() {
        QuestionAnswer = "";
        QuestionDescription = "";
        searchCount="";
        subjectName = "";
    }

    /**
     * Takes the description first and the answer second, the reverse of the field order; count and
     * subject start as "".
     */
    public OcrResult(String questionDescription, String questionAnswer) {
        searchCount="";
        subjectName = "";
        this.QuestionAnswer = questionAnswer;
        this.QuestionDescription = questionDescription;
    }

    /**
     * Stores all four values as passed, so a null argument stays null here.
     */
    public OcrResult(String questionDescription, String QuestionAnswer, String searchCount, String subjectName) {
        this.QuestionAnswer = QuestionAnswer;
        this.QuestionDescription = questionDescription;

        this.searchCount = searchCount;
        this.subjectName = subjectName;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }


    public String getQuestionAnswer() {
        return QuestionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        QuestionAnswer = questionAnswer;
    }

    public String getQuestionDescription() {
        return QuestionDescription;
    }

    public void setQuestionDescription(String questionDescription) {
        QuestionDescription = questionDescription;
    }

    public String getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(String searchCount) {
        this.searchCount = searchCount;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

}
