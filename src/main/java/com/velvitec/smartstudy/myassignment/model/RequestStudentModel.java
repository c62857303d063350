/*
 * Bundles ClassID, SectionID and ExamDateTime strings with getters and setters and no logic.
 */
package com.velvitec.smartstudy.myassignment.model;

public class RequestStudentModel {
    private String ClassID;
    private String SectionID;
    private String ExamDateTime;

    public String getClassID() {
        return ClassID;
    }

    public String getExamDateTime() {
        return ExamDateTime;
    }

    public String getSectionID() {
        return SectionID;
    }

    /**
     * Fields start with a capital and parameters with lower case, so the setters assign without
     * needing this.
     */
    public void setClassID(String classID) {
        ClassID = classID;
    }

    public void setExamDateTime(String examDateTime) {
        ExamDateTime = examDateTime;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }
}
