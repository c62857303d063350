/*
 * Describes one question, either a master question or a sub-question, as Gson reads it from the
 * lists in Data, plus fields the app fills in itself. Only the annotated fields name their JSON
 * keys. QuestionAnswer or SubQuestionAnswer and QuestionDescription or SubQuestionDescription land
 * in the same fields, so one class serves both lists. The remaining fields have no annotation;
 * they are set through the setters or, under Gson's default naming, from keys spelled exactly like
 * the field names.
 */
package com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SamplePaperQuestionList {

    public String samplePaperId;

    public String paperSetId;

    public String textBookId;

    public String impText;

    public String quesTypeName;

    public String quesType;

    public String paperSetName;

    public String isSamplePaper;

    public String userId;

    /**
     * Primitive ints start at 0, and a JSON null or a missing key leaves them at 0.
     */
    public int year;

    public int isDownloaded;

    @SerializedName("ChapterID")
    @Expose
    public String chapterId;

    /**
     * The field name is capitalised, so its setter assigns it without this; the parameter differs
     * only in case.
     */
    public String SyncStatus;

    public String subName;

    /**
     * Primitive boolean, so a missing key leaves it false, the same as an explicit false.
     */
    @SerializedName("isSubQuestion")
    @Expose
    public boolean isSubQuestion;

    public int starCount;

    @SerializedName("SubQuestionID")
    @Expose
    public String SubQuestionID;

    /**
     * When an object carries both QuestionAnswer and SubQuestionAnswer, Gson keeps whichever comes
     * last in the JSON.
     */
    @SerializedName(value = "QuestionAnswer", alternate = "SubQuestionAnswer")
    @Expose
    public String quesAns;

    /**
     * Same alternate rule as quesAns: the later of the two description keys wins.
     */
    @SerializedName(value = "QuestionDescription", alternate = "SubQuestionDescription")
    @Expose
    public String quesDesc;

    @SerializedName("ChapterName")
    @Expose
    public String chapterName;

    @SerializedName("IsFavorite")
    @Expose
    public Integer isFavourite;

    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a number arrives as a
     * Double, text as a String, and true or false as a Boolean. Callers must check the type before
     * casting.
     */
    @SerializedName("IsImportantQuestion")
    @Expose
    public Object isImportantQuestion;

    /**
     * The key MasterQuestionID fills questionId, so an object without that key leaves it null. The
     * sub-question ID has its own field, SubQuestionID.
     */
    @SerializedName("MasterQuestionID")
    @Expose
    public String questionId;

    /**
     * Boxed Integer fields stay null when their key is absent, and a fractional JSON number makes
     * Gson fail the parse.
     */
    @SerializedName("QuestionIndex")
    @Expose
    public Integer questionIndex;

    @SerializedName("QuestionMark")
    @Expose
    public Integer questionMark;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getImpText() {
        return impText;
    }

    public int getIsDownloaded() {
        return isDownloaded;
    }

    public Integer getIsFavourite() {
        return isFavourite;
    }

    public Object getIsImportantQuestion() {
        return isImportantQuestion;
    }

    public String getIsSamplePaper() {
        return isSamplePaper;
    }

    public String getPaperSetId() {
        return paperSetId;
    }

    public String getPaperSetName() {
        return paperSetName;
    }

    public String getQuesAns() {
        return quesAns;
    }

    public String getQuesDesc() {
        return quesDesc;
    }

    public String getQuesType() {
        return quesType;
    }

    public String getQuesTypeName() {
        return quesTypeName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public Integer getQuestionIndex() {
        return questionIndex;
    }

    public Integer getQuestionMark() {
        return questionMark;
    }

    public String getSamplePaperId() {
        return samplePaperId;
    }

    public int getStarCount() {
        return starCount;
    }

    public String getSubName() {
        return subName;
    }

    public String getSubQuestionID() {
        return SubQuestionID;
    }

    public String getSyncStatus() {
        return SyncStatus;
    }

    public String getTextBookId() {
        return textBookId;
    }

    public String getUserId() {
        return userId;
    }

    public int getYear() {
        return year;
    }

    /**
     * The getter is named after the field rather than getIsSubQuestion, and its setter is
     * setSubQuestion.
     */
    public boolean isSubQuestion() {
        return isSubQuestion;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setImpText(String impText) {
        this.impText = impText;
    }

    public void setIsDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setIsFavourite(Integer isFavourite) {
        this.isFavourite = isFavourite;
    }

    public void setIsImportantQuestion(Object isImportantQuestion) {
        this.isImportantQuestion = isImportantQuestion;
    }

    public void setIsSamplePaper(String isSamplePaper) {
        this.isSamplePaper = isSamplePaper;
    }

    public void setPaperSetId(String paperSetId) {
        this.paperSetId = paperSetId;
    }

    public void setPaperSetName(String paperSetName) {
        this.paperSetName = paperSetName;
    }

    public void setQuesAns(String quesAns) {
        this.quesAns = quesAns;
    }

    public void setQuesDesc(String quesDesc) {
        this.quesDesc = quesDesc;
    }

    public void setQuesType(String quesType) {
        this.quesType = quesType;
    }

    public void setQuesTypeName(String quesTypeName) {
        this.quesTypeName = quesTypeName;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionIndex(Integer questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setQuestionMark(Integer questionMark) {
        this.questionMark = questionMark;
    }

    public void setSamplePaperId(String samplePaperId) {
        this.samplePaperId = samplePaperId;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubQuestion(boolean subQuestion) {
        isSubQuestion = subQuestion;
    }

    public void setSubQuestionID(String subQuestionID) {
        SubQuestionID = subQuestionID;
    }

    public void setSyncStatus(String syncStatus) {
        SyncStatus = syncStatus;
    }

    public void setTextBookId(String textBookId) {
        this.textBookId = textBookId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
