/*
 * Mutable holder for one sample-paper question together with its context: subject, textbook,
 * chapter, topic, paper set and year ids, the question and answer text, display names and per-user
 * flags. Every field is public and also has a getter and setter, so callers may use either form
 * and both see the same value. The class implements Serializable, so an instance can be written
 * with Java serialization, for example into an Intent or Bundle. That write succeeds only if every
 * object it reaches can be serialized, including the elements of the starCountQuestions list. Only
 * isClick starts with a non-default value.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans.StarCountQuestion;

import java.io.Serializable;
import java.util.ArrayList;

public class SampleQuesAnsModel  implements Serializable {

    public String questionId;
    public String userId;
    public String subjectId;
    public String textBookId;
    public String chapterId;
    public String topicId;
    public String samplePaperId;
    public String paperSetId;
    /**
     * The string id and the int year below are stored separately; setting one never updates the
     * other.
     */
    public String yearID;
    public int year;
    public String quesType;
    public String paperSetName;
    public String quesDesc;
    /**
     * This flag is a String, while isDownloaded and isFavourite are ints, so callers compare it as
     * text and the others as numbers.
     */
    public String isSamplePaper;
    public String quesAns;
    public String impText;
    public String favInfoHeading;
    public String subjectName;
    public String chapterName;
    public String favInfoDesc;
    public String quesTypeName;
    public String SyncStatus;
    /**
     * A new instance reports clickable until setClick(false) is called; every other boolean or int
     * field starts at false or 0 and every object field starts at null.
     */
    public boolean isClick = true;
    /**
     * Stays null until it is set; an empty list and no list are different states.
     */
    public ArrayList<StarCountQuestion> starCountQuestions;
    /**
     * Stored on its own and not computed from starCountQuestions, so the two can disagree unless
     * the caller keeps them in step.
     */
    public int starCount;
    public int isDownloaded;
    public int isFavourite;
    public int questionMark;
    public int questionIndex;

    /**
     * Together with setClick, this pair exposes the field as a bean property named click.
     */
    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getPaperSetId() {
        return paperSetId;
    }

    public void setPaperSetId(String paperSetId) {
        this.paperSetId = paperSetId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getQuesType() {
        return quesType;
    }

    public void setQuesType(String quesType) {
        this.quesType = quesType;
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

    public String getQuesAns() {
        return quesAns;
    }

    public void setQuesAns(String quesAns) {
        this.quesAns = quesAns;
    }

    public String getImpText() {
        return impText;
    }

    public void setImpText(String impText) {
        this.impText = impText;
    }

    public int getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public int getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(int questionMark) {
        this.questionMark = questionMark;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTextBookId() {
        return textBookId;
    }

    public void setTextBookId(String textBookId) {
        this.textBookId = textBookId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getSamplePaperId() {
        return samplePaperId;
    }

    public void setSamplePaperId(String samplePaperId) {
        this.samplePaperId = samplePaperId;
    }

    public String getYearID() {
        return yearID;
    }

    public void setYearID(String yearID) {
        this.yearID = yearID;
    }

    public String getIsSamplePaper() {
        return isSamplePaper;
    }

    public void setIsSamplePaper(String isSamplePaper) {
        this.isSamplePaper = isSamplePaper;
    }

    public String getFavInfoHeading() {
        return favInfoHeading;
    }

    public void setFavInfoHeading(String favInfoHeading) {
        this.favInfoHeading = favInfoHeading;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getFavInfoDesc() {
        return favInfoDesc;
    }

    public void setFavInfoDesc(String favInfoDesc) {
        this.favInfoDesc = favInfoDesc;
    }

    public String getQuesTypeName() {
        return quesTypeName;
    }

    public void setQuesTypeName(String quesTypeName) {
        this.quesTypeName = quesTypeName;
    }

    /**
     * Returns the stored list itself, so changes made through the result are seen by this model.
     */
    public ArrayList<StarCountQuestion> getStarCountQuestions() {
        return starCountQuestions;
    }

    public void setStarCountQuestions(ArrayList<StarCountQuestion> starCountQuestions) {
        this.starCountQuestions = starCountQuestions;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public String getSyncStatus() {
        return SyncStatus;
    }

    /**
     * The field name starts with a capital letter and differs from the parameter, so no this
     * qualifier is needed.
     */
    public void setSyncStatus(String syncStatus) {
        SyncStatus = syncStatus;
    }
}
