/*
 * Records a subject's boolean status for a module code; fields are public with accessors,
 * subjectStatus starts false and the String fields start null until set.
 */
package com.velvitec.smartstudy.model;

public class SubjectStatus {
    public String subjectID;
    public String moduleCode;
    public boolean subjectStatus;


    public String getModuleCode() {
        return moduleCode;
    }

    public String getSubjectID() {
        return subjectID;
    }

    /**
     * Named with is, the JavaBeans form for boolean getters.
     */
    public boolean isSubjectStatus() {
        return subjectStatus;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public void setSubjectStatus(boolean subjectStatus) {
        this.subjectStatus = subjectStatus;
    }

}
