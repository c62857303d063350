/*
 * Collects the identifiers and text of a caution raised against a question: board, medium, class,
 * subject, year, paper set, textbook, chapter and exercise identifiers, the question's id and type
 * codes, the user and the description. Every value is a String that stays null until its setter
 * runs, and no setter checks or converts its input. toString joins all fifteen fields into one
 * readable line.
 */
package com.velvitec.smartstudy.model;

public class CautionModel {

    /**
     * {
     * "UserID": "",
     * "BoardID": "43766631-74c4-1410-8473-00707777fb4c",
     * "MediumID": "4a2fe704-0dc9-1410-8444-00707777fb4c",
     * "ClassID": "39407d3c-0dc9-1410-8444-00707777fb4c",
     * "SubjectID": "6008fdf7-d06c-e911-80df-c4346b38ace6",
     * "YearID": "11212f6c-e263-e911-8027-00707777fb4c",
     * "PaperSetID": "19ef506a-673c-e911-80e5-00707777fb4c",
     * "SegmentType": "0",
     * "QuestionID": "6811d3c7-e6b3-e911-80e5-00707777fb4c",
     * "QuestionType": "1",
     * "QuestionModuleType": "5",
     * "CautionDescription": "1234",
     * "TextBookID": "",
     * "ChapterID":"",
     * "ExerciseID":""
     * }
     */

    private String UserID;
    /**
     * Field names repeat the keys of the JSON sample above letter for letter, capitals included.
     */
    private String BoardID;
    private String MediumID;
    private String ClassID;
    private String SubjectID;
    private String YearID;
    private String PaperSetID;
    /**
     * SegmentType, QuestionType and QuestionModuleType hold numeric codes as text, so a value such
     * as "5" is compared as a string, not as a number.
     */
    private String SegmentType;
    private String QuestionID;
    private String QuestionType;
    private String QuestionModuleType;
    /**
     * Free text with no length or empty check; an empty string is stored as given.
     */
    private String CautionDescription;
    private String TextBookID;
    private String ChapterID;
    private String ExerciseID;

    public String getBoardID() {
        return BoardID;
    }

    public String getCautionDescription() {
        return CautionDescription;
    }

    /**
     * The accessor pair is spelled Chepter while the field is ChapterID, so callers must use
     * getChepterID and setChepterID.
     */
    public String getChepterID() {
        return ChapterID;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getExerciseID() {
        return ExerciseID;
    }

    public String getMediumID() {
        return MediumID;
    }

    public String getPaperSetID() {
        return PaperSetID;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public String getQuestionModuleType() {
        return QuestionModuleType;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public String getSegmentType() {
        return SegmentType;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public String getTextBookID() {
        return TextBookID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getYearID() {
        return YearID;
    }

    /**
     * Each setter here assigns without this because the parameter name starts lower-case and does
     * not shadow the capitalised field; renaming a parameter to match its field exactly would make
     * the line a self-assignment and leave the field null.
     */
    public void setBoardID(String boardID) {
        BoardID = boardID;
    }

    public void setCautionDescription(String cautionDescription) {
        CautionDescription = cautionDescription;
    }

    public void setChepterID(String chepterID) {
        ChapterID = chepterID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public void setExerciseID(String exerciseID) {
        ExerciseID = exerciseID;
    }

    public void setMediumID(String mediumID) {
        MediumID = mediumID;
    }

    public void setPaperSetID(String paperSetID) {
        PaperSetID = paperSetID;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    public void setQuestionModuleType(String questionModuleType) {
        QuestionModuleType = questionModuleType;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

    public void setSegmentType(String segmentType) {
        SegmentType = segmentType;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public void setTextBookID(String textBookID) {
        TextBookID = textBookID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setYearID(String yearID) {
        YearID = yearID;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, each wrapped in single quotes; an unset field
        // shows as 'null', for example UserID='null'.
        return "CautionModel{" +
                "UserID='" + UserID + '\'' +
                ", BoardID='" + BoardID + '\'' +
                ", MediumID='" + MediumID + '\'' +
                ", ClassID='" + ClassID + '\'' +
                ", SubjectID='" + SubjectID + '\'' +
                ", YearID='" + YearID + '\'' +
                ", PaperSetID='" + PaperSetID + '\'' +
                ", SegmentType='" + SegmentType + '\'' +
                ", QuestionID='" + QuestionID + '\'' +
                ", QuestionType='" + QuestionType + '\'' +
                ", QuestionModuleType='" + QuestionModuleType + '\'' +
                ", CautionDescription='" + CautionDescription + '\'' +
                ", TextBookID='" + TextBookID + '\'' +
                ", ChapterID='" + ChapterID + '\'' +
                ", ExerciseID='" + ExerciseID + '\'' +
                '}';
    }
}
