/*
 * Holds one subject's syllabus entry. Gson fills the annotated fields from the listed keys, while
 * image, pdfPath and isDownload carry no annotations and are set through their setters. Code can
 * also build an entry by hand from a name and an id.
 */
package com.velvitec.smartstudy.repository.pojo.rfstudy;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SyllabusList {

    @SerializedName("SubjectName")
    @Expose
    public String subName;
    @SerializedName("SubjectID")
    @Expose
    public String subId;
    @SerializedName("SubjectNameDisp")
    @Expose
    public String subNameDisplay;
    @SerializedName("SubjectCode")
    @Expose
    public Integer subjectCode;
    /**
     * SubjectSyllabus and syllabus are bound to two different keys and read by separate getters;
     * neither falls back to the other.
     */
    @SerializedName("SubjectSyllabus")
    @Expose
    public String SubjectSyllabus;
    @SerializedName("syllabus")
    @Expose
    public String syllabus;
    private String image;
    private String pdfPath;
    private int isDownload;

    /**
     * Gson does not run this constructor when parsing, because it only calls a no-argument one. A
     * hand-built entry starts with subNameDisplay, subjectCode and both syllabus fields null, and
     * with isDownload at 0.
     */
    public SyllabusList(String subName, String subId) {
        this.subName = subName;
        this.subId = subId;
    }

    public String getImage() {
        return image;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubName() {
        return subName;
    }

    public String getSubNameDisplay() {
        return subNameDisplay;
    }

    public Integer getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectSyllabus() {
        return SubjectSyllabus;
    }

    public String getSyllabus() {
        return syllabus;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubNameDisplay(String subNameDisplay) {
        this.subNameDisplay = subNameDisplay;
    }

    public void setSubjectCode(Integer subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectSyllabus(String subjectSyllabus) {
        SubjectSyllabus = subjectSyllabus;
    }

    public void setSyllabus(String syllabus) {
        this.syllabus = syllabus;
    }
}
