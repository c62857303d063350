/*
 * Holds one chapter-and-year row with its question count and marks, together with the board,
 * medium, class, subject and user identifiers it belongs to. Every value arrives through the
 * single constructor. Each getter and setter pair reads or replaces one field with no checks, so
 * nulls and any int values pass through unchanged.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.model;

public class GraphModel {

    private String masterQuestionChapterId, yearId, chapterName;
    private String yearCode;
    private int questionCount;
    private int questionMark;
    private String subjectID;
    /**
     * These four identifiers and userID are public, so callers can change them directly as well as
     * through the setters; both routes write the same field.
     */
    public String boardId, mediumId, classId, subjectId;

    public String userID;

    /**
     * Arguments are assigned in the order given, so swapping two String arguments (for example
     * boardId and mediumId) still compiles but stores each value in the other's field. There is no
     * no-argument constructor, so all eleven values must be supplied up front.
     */
    public GraphModel(String masterQuestionChapterId
        , String yearId, String chapterName, String yearCode
        , int questionCount, int questionMark
        , String boardId, String mediumId, String classId
        , String subjectId, String userID) {

        this.masterQuestionChapterId = masterQuestionChapterId;
        this.yearId = yearId;
        this.chapterName = chapterName;
        this.yearCode = yearCode;
        this.questionCount = questionCount;
        this.questionMark = questionMark;
        this.boardId = boardId;
        this.mediumId = mediumId;
        this.classId = classId;
        this.subjectId = subjectId;
        this.userID = userID;
    }

    public String getBoardId() {
        return boardId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getClassId() {
        return classId;
    }

    public String getMasterQuestionChapterId() {
        return masterQuestionChapterId;
    }

    public String getMediumId() {
        return mediumId;
    }

    /**
     * Returns the stored count as given; nothing here ties it to questionMark or computes a total
     * from the two.
     */
    public int getQuestionCount() {
        return questionCount;
    }

    public int getQuestionMark() {
        return questionMark;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getUserID() {
        return userID;
    }

    public String getYearCode() {
        return yearCode;
    }

    public String getYearId() {
        return yearId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setMasterQuestionChapterId(String masterQuestionChapterId) {
        this.masterQuestionChapterId = masterQuestionChapterId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionMark(int questionMark) {
        this.questionMark = questionMark;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setYearCode(String yearCode) {
        this.yearCode = yearCode;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }
}
