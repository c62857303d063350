/*
 * Describes one sample paper as listed for a subject: its name, code, duration, marks, question
 * and chapter counts, and whether it has been downloaded and solved. It is a plain mutable holder
 * with no serialization or Gson annotations. Its public fields can be read directly or through the
 * accessors.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model;

/**
 * No values are validated; for instance, passingMarks may exceed totalMarks, and the counts may be
 * negative.
 */
public class TypeModel {

    public String samplePaperName;
    public String paperCode;
    /**
     * Kept as free text; nothing here parses it into a time unit.
     */
    public String duration;
    public String samplePaperId;
    public String subjectId;
    public int totalMarks;
    public int passingMarks;
    public int quesCount;
    public int chapterCount;
    /**
     * Both flags start false; their accessors follow the isX and setX boolean naming.
     */
    public boolean isDownloaded;
    public boolean isSolved;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSamplePaperName() {
        return samplePaperName;
    }

    public void setSamplePaperName(String samplePaperName) {
        this.samplePaperName = samplePaperName;
    }

    public boolean isSolved() {
        return isSolved;
    }

    public void setSolved(boolean solved) {
        isSolved = solved;
    }

    public String getPaperCode() {
        return paperCode;
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public int getPassingMarks() {
        return passingMarks;
    }

    public void setPassingMarks(int passingMarks) {
        this.passingMarks = passingMarks;
    }

    public String getSamplePaperId() {
        return samplePaperId;
    }

    public void setSamplePaperId(String samplePaperId) {
        this.samplePaperId = samplePaperId;
    }

    public int getQuesCount() {
        return quesCount;
    }

    public void setQuesCount(int quesCount) {
        this.quesCount = quesCount;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    /**
     * Reads the isDownloaded field; the method and the field share a name, which Java allows.
     */
    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
