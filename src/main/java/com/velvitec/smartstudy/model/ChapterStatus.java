/*
 * Records whether a chapter, identified by subject, chapter and module code, has a status set;
 * fields are public and also have accessors, and chapterStatus is false until set.
 */
package com.velvitec.smartstudy.model;

public class ChapterStatus {
    public String subjectID;
    public String chapterID;
    public String moduleCode;
    public boolean chapterStatus;

    public String getChapterID() {
        return chapterID;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getSubjectID() {
        return subjectID;
    }

    /**
     * The boolean getter is named isChapterStatus, the JavaBeans form for booleans.
     */
    public boolean isChapterStatus() {
        return chapterStatus;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public void setChapterStatus(boolean chapterStatus) {
        this.chapterStatus = chapterStatus;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

}
