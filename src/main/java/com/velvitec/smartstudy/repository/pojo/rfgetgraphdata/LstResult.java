package com.velvitec.smartstudy.repository.pojo.rfgetgraphdata;

import exam.support.Alias;
import exam.support.annotation.Exposed;

/**
 * One row of graph data that ties a chapter to a year. The counts are Integer, so any key missing
 * from the payload leaves that field null, and unboxing it would throw.
 */
public class LstResult {

    @Alias("ChapterName")
    @Exposed
    public String chapterName;
    /**
     * Identifier strings are kept as-is and not parsed. The year is held both as YearCode and as
     * YearID, and the two are never checked against each other.
     */
    @Alias("MasterQuestionChapterID")
    @Exposed
    public String masterQuestionChapterID;
    @Alias("QuestionCount")
    @Exposed
    public Integer questionCount;
    @Alias("QuestionMark")
    @Exposed
    public Integer questionMark;
    @Alias("YearCode")
    @Exposed
    public String yearCode;
    @Alias("YearID")
    @Exposed
    public String yearID;

    public String getChapterName() {
        return chapterName;
    }

    public String getMasterQuestionChapterID() {
        return masterQuestionChapterID;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public Integer getQuestionMark() {
        return questionMark;
    }

    public String getYearCode() {
        return yearCode;
    }

    public String getYearID() {
        return yearID;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setMasterQuestionChapterID(String masterQuestionChapterID) {
        this.masterQuestionChapterID = masterQuestionChapterID;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionMark(Integer questionMark) {
        this.questionMark = questionMark;
    }

    public void setYearCode(String yearCode) {
        this.yearCode = yearCode;
    }

    public void setYearID(String yearID) {
        this.yearID = yearID;
    }
}
