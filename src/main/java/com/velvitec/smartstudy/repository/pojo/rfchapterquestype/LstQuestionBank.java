/*
 * Describes one question-bank entry returned by the server: chapter, paper set, question text,
 * answer, type, marks, star count, subject, topic, textbook and year, plus a list of
 * ListStarCountInfoMember. It also keeps local state that Gson, when limited to exposed fields,
 * never fills: user id, a second chapter id, star-count questions, page number, favourite and
 * download markers, important text, sync status, a question-bank type and a click flag. RfQuesType
 * delivers these entries in a list. The class is Serializable, so Java serialization of an entry
 * also needs every non-null object it references, such as StarCountQuestion elements, to be
 * serializable.
 */
package com.velvitec.smartstudy.repository.pojo.rfchapterquestype;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans.StarCountQuestion;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LstQuestionBank implements Serializable {
    /**
     * Has no annotation, so an expose-only Gson never writes it, and only setUserId or direct
     * assignment sets it.
     */
    public String userId;
    /**
     * Server value from "ChapterID", read through getChapterID. It is separate from the
     * unannotated chapterId below, so the two can hold different values even though their getter
     * names differ only by case.
     */
    @Expose
    @SerializedName("ChapterID")
    public String chapterID;
    /**
     * Separate local chapter id returned by getChapterId, and it is not filled from the
     * "ChapterID" key.
     */
    public String chapterId;
    @Expose
    @SerializedName("ChapterName")
    public String chapterName;
    @Expose
    @SerializedName("CreatedBy")
    public String createdBy;
    /**
     * Typed Object, like updatedByName and tableName, so its runtime type follows the JSON value
     * (String, Double, map or list), and casts must check it first.
     */
    @Expose
    @SerializedName("CreatedByName")
    public Object createdByName;
    @Expose
    @SerializedName("CreatedDateTime")
    public String createdDateTime;

    @Expose
    @SerializedName("EntryMode")
    public Integer entryMode;
    @Expose
    @SerializedName("HaveAnswer")
    public Integer haveAnswer;
    /**
     * Primitive int from "IsFavorite", so a missing key reads as 0, and setIsFavourite writes the
     * same field.
     */
    @Expose
    @SerializedName("IsFavorite")
    public int isFavourite;

    public ArrayList<StarCountQuestion> starCountQuestions;
    public String isChapter;
    /**
     * Gson matches this key case-sensitively, so only a lower-case "isSubQuestion" in the JSON
     * fills it, and otherwise it stays null.
     */
    @Expose
    @SerializedName("isSubQuestion")
    public Boolean isSubQuestion;
    @Expose
    @SerializedName("PaperSetID")
    public String paperSetId;
    @Expose
    @SerializedName("PaperSetName")
    public String paperSetName;
    @Expose
    @SerializedName("QuestionAnswer")
    public String quesAns;
    @Expose
    @SerializedName("QuestionDescription")
    public String quesDesc;
    @Expose
    @SerializedName("QuestionType")
    public String quesType;
    @Expose
    @SerializedName("QuestionTypeName")
    public String quesTypeName;
    @Expose
    @SerializedName("UniqueQuestionID")
    public String questionId;
    /**
     * This and the other boxed Integers below stay null when their keys are missing. So
     * getQuestionIndex, getQuestionMark and getStarCount can return null, and unboxing them
     * without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("QuestionIndex")
    public Integer questionIndex;
    @Expose
    @SerializedName("QuestionMark")
    public Integer questionMark;
    @Expose
    @SerializedName("StarCount")
    public Integer starCount;

    @Expose
    @SerializedName("SubQuestionCount")
    public Integer subQuestionCount;
    @Expose
    @SerializedName("SubjectID")
    public String subjectId;
    @Expose
    @SerializedName("SubjectNameDisp")
    public String subjectName;
    @Expose
    @SerializedName("SystemDateTime")
    public String systemDateTime;
    @Expose
    @SerializedName("SystemDateTimeFormat")
    public String systemDateTimeFormat;
    @Expose
    @SerializedName("TableName")
    public Object tableName;
    @Expose
    @SerializedName("TopicID")
    public String TopicID;
    /**
     * Read from "TextBookID" under a different Java name, and getBookMasterID and setBookMasterID
     * reach this value.
     */
    @Expose
    @SerializedName("TextBookID")
    public String BookMasterID;
    @Expose
    @SerializedName("YearID")
    public String YearID;
    public String getTopicID() {
        return TopicID;
    }

    public String getBookMasterID() {
        return BookMasterID;
    }

    public String getYearID() {
        return YearID;
    }

    public void setBookMasterID(String bookMasterID) {
        BookMasterID = bookMasterID;
    }

    public void setYearID(String yearID) {
        YearID = yearID;
    }

    public void setTopicID(String topicID) {
        TopicID = topicID;
    }

    @Expose
    @SerializedName("TextBookName")
    public String textBookName;
    /**
     * Private and unannotated, unlike most fields here, so from outside the class it is reached
     * only through getPageNo and setPageNo.
     */
    private int pageNo;

    public String getFavInfoHeading() {
        return favInfoHeading;
    }

    public void setFavInfoHeading(String favInfoHeading) {
        this.favInfoHeading = favInfoHeading;
    }

    public String getFavInfoDesc() {
        return favInfoDesc;
    }

    public void setFavInfoDesc(String favInfoDesc) {
        this.favInfoDesc = favInfoDesc;
    }

    public String favInfoHeading;
    public String favInfoDesc;

    public int getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    /**
     * Plain int, so a new entry starts at 0 until setIsDownloaded changes it.
     */
    public int isDownloaded;
    @Expose
    @SerializedName("UpdatedBy")
    public String updatedBy;
    @Expose
    @SerializedName("UpdatedByName")
    public Object updatedByName;
    @Expose
    @SerializedName("UpdatedDateTime")
    public String updatedDateTime;
    public String impText;
    public String getImpText() {
        return impText;
    }

    public void setImpText(String impText) {
        this.impText = impText;
    }
    public int questionTypeBank;
    /**
     * The initializer runs in the implicit no-argument constructor, so each new entry starts
     * clickable. Gson also uses that constructor when it builds an entry, so parsed entries start
     * true as well.
     */
    public boolean isClick=true;
    /**
     * Capitalised like TopicID and YearID but unannotated, so no JSON key fills it, and
     * getSyncStatus and setSyncStatus are its accessors.
     */
    public String SyncStatus;
    public String getSyncStatus() {
        return SyncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        SyncStatus = syncStatus;
    }

    public int getQuestionTypeBank() {
        return questionTypeBank;
    }

    public void setQuestionTypeBank(int questionTypeBank) {
        this.questionTypeBank = questionTypeBank;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Returns the local chapterId, not the server's chapterID (see getChapterID below).
     */
    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getPaperSetId() {
        return paperSetId;
    }

    public void setPaperSetId(String paperSetId) {
        this.paperSetId = paperSetId;
    }

    public String getPaperSetName() {
        return paperSetName;
    }

    public void setPaperSetName(String paperSetName) {
        this.paperSetName = paperSetName;
    }

    public String getQuesDesc() {
        return quesDesc;
    }

    public void setQuesDesc(String quesDesc) {
        this.quesDesc = quesDesc;
    }

    public String getQuesType() {
        return quesType;
    }

    public void setQuesType(String quesType) {
        this.quesType = quesType;
    }

    public String getQuesTypeName() {
        return quesTypeName;
    }

    public void setQuesTypeName(String quesTypeName) {
        this.quesTypeName = quesTypeName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public Integer getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(Integer questionMark) {
        this.questionMark = questionMark;
    }

    public Integer getStarCount() {
        return starCount;
    }

    public void setStarCount(Integer starCount) {
        this.starCount = starCount;
    }

    public ArrayList<StarCountQuestion> getStarCountQuestions() {
        return starCountQuestions;
    }

    public void setStarCountQuestions(ArrayList<StarCountQuestion> starCountQuestions) {
        this.starCountQuestions = starCountQuestions;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Returns the value Gson read from "ChapterID", which is kept apart from getChapterId.
     */
    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public void setTextBookName(String textBookName) {
        this.textBookName = textBookName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Expose
    @SerializedName("ListStarCountInfoMember")
    public List<ListStarCountInfoMember> listStarCountInfoMember = null;

    public String getQuesAns() {
        return quesAns;
    }

    public void setQuesAns(String quesAns) {
        this.quesAns = quesAns;
    }

    public Integer getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(Integer questionIndex) {
        this.questionIndex = questionIndex;
    }

    public List<ListStarCountInfoMember> getListStarCountInfoMember() {
        return listStarCountInfoMember;
    }

    public void setListStarCountInfoMember(List<ListStarCountInfoMember> listStarCountInfoMember) {
        this.listStarCountInfoMember = listStarCountInfoMember;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getIsChapter() {
        return isChapter;
    }

    public void setIsChapter(String isChapter) {
        this.isChapter = isChapter;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }
}
