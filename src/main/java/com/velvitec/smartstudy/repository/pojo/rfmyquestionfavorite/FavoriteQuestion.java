/*
 * Carries one saved question from a subject group of LstResult, mapping its JSON keys onto public
 * fields that also have getters. It implements Serializable, and every field is a String, a boxed
 * Integer or Boolean, or an int, so whole objects can be written with Java serialization. Two
 * fields, subjectName and index, have no @Expose or @SerializedName and are set through their
 * setters. When Gson is set to skip fields without @Expose, those two are left out of JSON
 * entirely.
 */
package com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class FavoriteQuestion implements Serializable{
    @Expose
    @SerializedName(value = "ChapterNameDisp")
    public String chapterName;

    /**
     * The JSON key is spelled "ExcerciseID", and the mapping depends on that exact spelling, not
     * on the field name.
     */
    @Expose
    @SerializedName(value = "ExcerciseID")
    public String exerciseId;


    /**
     * Boxed, so it is null when the key is missing.
     */
    @Expose
    @SerializedName(value = "favquestiontype")
    public Integer favQuestionType;


    @Expose
    @SerializedName(value = "SubQuestionID")
    public String subQuestionID;

    @Expose
    @SerializedName(value = "SubjectID")
    public String subID;

    /**
     * Not annotated, so it is not filled from the reply; it stays null until setSubjectName is
     * called.
     */
    private String subjectName;

    @Expose
    @SerializedName(value = "TextBookName")
    public String textBookName;


    @Expose
    @SerializedName(value = "YearCodeDisp")
    public String yearCodeDisp;

    @Expose
    @SerializedName(value = "YearID")
    public String yearID;

    @Expose
    @SerializedName(value = "ChapterID")
    public String chapterId;

    @Expose
    @SerializedName(value = "MasterQuestionID")
    public String masterQuestionID;

    @Expose
    @SerializedName(value = "PaperSetID")
    public String paperSetID;

    @Expose
    @SerializedName(value = "QuestionAnswer")
    public String questionAnswer;

    /**
     * The field and its getter drop a letter from "Description", while the JSON key keeps it;
     * callers must use getQuestionDesription as spelled.
     */
    @Expose
    @SerializedName(value = "QuestionDescription")
    public String questionDesription;

    @Expose
    @SerializedName(value = "TextBookID")
    public String textbookId;


    /**
     * The getter is getSubQue, not isSubQue, and it returns null when the key was absent.
     */
    @Expose
    @SerializedName(value = "isSubQuestion")
    public Boolean isSubQue;

    /**
     * A primitive int, so it reads 0 until setIndex is called.
     */
    private int index;


    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public Integer getFavQuestionType() {
        return favQuestionType;
    }

    public int getIndex() {
        return index;
    }

    public String getMasterQuestionID() {
        return masterQuestionID;
    }

    public String getPaperSetID() {
        return paperSetID;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public String getQuestionDesription() {
        return questionDesription;
    }

    public String getSubID() {
        return subID;
    }

    public Boolean getSubQue() {
        return isSubQue;
    }

    public String getSubQuestionID() {
        return subQuestionID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public String getYearCodeDisp() {
        return yearCodeDisp;
    }


    public String getYearID() {
        return yearID;
    }

    /**
     * Setters exist for only some fields; the rest are public and can be assigned directly.
     */
    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMasterQuestionID(String masterQuestionID) {
        this.masterQuestionID = masterQuestionID;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    public void setSubQuestionID(String subQuestionID) {
        this.subQuestionID = subQuestionID;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTextBookName(String textBookName) {
        this.textBookName = textBookName;
    }
}
