/*
 * Describes one assignment row from the "data" list of RfMyAssignMent, with one field per JSON key
 * and a plain getter and setter for each. Every value except the homework status is kept as the
 * raw text the server sent. The identifiers, the exam date-time and the three file or question
 * lists are not parsed or split here. A caller that needs numbers, dates or separate items must
 * convert them itself.
 */
package com.velvitec.smartstudy.repository.pojo.rfmyassignment;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfMyAssignMentList {

    @Expose
    @SerializedName(value = "ClassName")
    private String className;

    @Expose
    @SerializedName(value = "CreatedbyName")
    private String createdbyName;

    @Expose
    @SerializedName(value = "EAExamAssignID")
    private String eAExamAssignID;

    @Expose
    @SerializedName(value = "EAExamAssignStudentMappingID")
    private String eAExamAssignStudentMappingID;

    @Expose
    @SerializedName(value = "EAPaperTemplateID")
    private String eAPaperTemplateID;

    /**
     * Kept as the text received, with no date format applied, so comparing or sorting by it
     * compares strings, not times.
     */
    @Expose
    @SerializedName(value = "ExamDateTime")
    private String examDateTime;

    @Expose
    @SerializedName(value = "HomeworkSubmissionID")
    private String homeworkSubmissionID;

    /**
     * Despite the name, this is a single String and not a list. Gson expects a JSON string here,
     * not an array, and any splitting into separate files is left to callers; the same holds for
     * pdfFileList and questionList.
     */
    @Expose
    @SerializedName(value = "imgFileList")
    private String imgFileList;

    @Expose
    @SerializedName(value = "PaperName")
    private String paperName;

    @Expose
    @SerializedName(value = "pdfFileList")
    private String pdfFileList;

    @Expose
    @SerializedName(value = "QuestionList")
    private String questionList;

    @Expose
    @SerializedName(value = "SectionName")
    private String sectionName;

    /**
     * This is the only numeric field, and it is boxed. A missing key leaves it null, and unboxing
     * that null into an int throws NullPointerException.
     */
    @Expose
    @SerializedName(value = "StudentHomeworkStatus")
    private Integer studentHomeworkStatus;

    @Expose
    @SerializedName(value = "SubjectName")
    private String subjectName;

    public String getClassName() {
        return className;
    }

    public String getCreatedbyName() {
        return createdbyName;
    }

    public String getEAExamAssignID() {
        return eAExamAssignID;
    }

    public String getEAExamAssignStudentMappingID() {
        return eAExamAssignStudentMappingID;
    }

    public String getEAPaperTemplateID() {
        return eAPaperTemplateID;
    }

    public String getExamDateTime() {
        return examDateTime;
    }

    public String getHomeworkSubmissionID() {
        return homeworkSubmissionID;
    }

    public String getImgFileList() {
        return imgFileList;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getPdfFileList() {
        return pdfFileList;
    }

    public String getQuestionList() {
        return questionList;
    }

    public String getSectionName() {
        return sectionName;
    }

    public Integer getStudentHomeworkStatus() {
        return studentHomeworkStatus;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCreatedbyName(String createdbyName) {
        this.createdbyName = createdbyName;
    }

    public void setEAExamAssignID(String eAExamAssignID) {
        this.eAExamAssignID = eAExamAssignID;
    }

    public void setEAExamAssignStudentMappingID(String eAExamAssignStudentMappingID) {
        this.eAExamAssignStudentMappingID = eAExamAssignStudentMappingID;
    }

    public void setEAPaperTemplateID(String eAPaperTemplateID) {
        this.eAPaperTemplateID = eAPaperTemplateID;
    }

    public void setExamDateTime(String examDateTime) {
        this.examDateTime = examDateTime;
    }

    public void setHomeworkSubmissionID(String homeworkSubmissionID) {
        this.homeworkSubmissionID = homeworkSubmissionID;
    }

    public void setImgFileList(String imgFileList) {
        this.imgFileList = imgFileList;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPdfFileList(String pdfFileList) {
        this.pdfFileList = pdfFileList;
    }

    public void setQuestionList(String questionList) {
        this.questionList = questionList;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStudentHomeworkStatus(Integer studentHomeworkStatus) {
        this.studentHomeworkStatus = studentHomeworkStatus;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
