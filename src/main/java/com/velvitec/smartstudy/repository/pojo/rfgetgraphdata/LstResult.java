/*
 * Holds one row of graph data parsed by Gson: a chapter's name and ID, a question count and marks,
 * and a year code and ID. RfGetGraphData collects these rows; this class only stores values and
 * does no calculation.
 */
package com.velvitec.smartstudy.repository.pojo.rfgetgraphdata;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LstResult {

    /**
     * The IDs and codes are typed as String, so compare them as text, not as numbers.
     */
    @SerializedName("ChapterName")
    @Expose
    public String chapterName;
    @SerializedName("MasterQuestionChapterID")
    @Expose
    public String masterQuestionChapterID;
    /**
     * Both counts are Integer and are null when their key is missing; unboxing them for arithmetic
     * without a null check throws NullPointerException.
     */
    @SerializedName("QuestionCount")
    @Expose
    public Integer questionCount;
    @SerializedName("QuestionMark")
    @Expose
    public Integer questionMark;
    @SerializedName("YearCode")
    @Expose
    public String yearCode;
    @SerializedName("YearID")
    @Expose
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
