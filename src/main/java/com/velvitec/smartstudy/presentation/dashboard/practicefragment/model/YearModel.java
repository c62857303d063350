/*
 * Describes one paper set of a subject in a given year: its year label and id, paper-set id and
 * name, subject id and name, total marks and a paper-set count. The full constructor sets every
 * field except paperSetCount, which stays 0 until setPaperSetCount is called. The empty
 * constructor leaves all Strings null and both ints 0 so that setters can fill the fields one by
 * one. toString lists every field.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.model;

import java.io.Serializable;

public class YearModel implements Serializable {

    private String year, yearId, paperSetId, paperSetName, subId, subjectName;
    /**
     * Both ints default to 0, so a stored 0 cannot be told apart from a value that was never set.
     */
    private int paperTotalMarks, paperSetCount;

    public YearModel() {
    }

    /**
     * The parameter order puts paperTotalMarks before subjectName, unlike the field declarations.
     * Swapping year and yearId, both Strings, still compiles but stores each value in the other's
     * field.
     */
    public YearModel(String year, String yearId, String paperSetId, String paperSetName, String subId, int paperTotalMarks, String subjectName) {
        this.year = year;
        this.yearId = yearId;
        this.paperSetId = paperSetId;
        this.paperSetName = paperSetName;
        this.subId = subId;
        this.paperTotalMarks = paperTotalMarks;
        this.subjectName = subjectName;
    }

    /**
     * Changes only through setPaperSetCount, since neither constructor takes this value.
     */
    public int getPaperSetCount() {
        return paperSetCount;
    }

    public String getPaperSetId() {
        return paperSetId;
    }

    public String getPaperSetName() {
        return paperSetName;
    }

    public int getPaperTotalMarks() {
        return paperTotalMarks;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getYear() {
        return year;
    }

    public String getYearId() {
        return yearId;
    }

    public void setPaperSetCount(int paperSetCount) {
        this.paperSetCount = paperSetCount;
    }

    public void setPaperSetId(String paperSetId) {
        this.paperSetId = paperSetId;
    }

    public void setPaperSetName(String paperSetName) {
        this.paperSetName = paperSetName;
    }

    public void setPaperTotalMarks(int paperTotalMarks) {
        this.paperTotalMarks = paperTotalMarks;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    @Override
    public String toString() {
        return "YearModel{" +
            "year='" + year + '\'' +
            ", yearId='" + yearId + '\'' +
            ", paperSetId='" + paperSetId + '\'' +
            ", paperSetName='" + paperSetName + '\'' +
            ", subId='" + subId + '\'' +
            ", subjectName='" + subjectName + '\'' +
            ", paperTotalMarks=" + paperTotalMarks +
            ", paperSetCount=" + paperSetCount +
            '}';
    }
}
