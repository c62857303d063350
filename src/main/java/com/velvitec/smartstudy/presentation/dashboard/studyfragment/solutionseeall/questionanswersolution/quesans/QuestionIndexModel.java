/*
 * Holds one question entry for the question-answer solution screens: identifiers, question text,
 * answer, marks and display flags. Two constructor shapes fill it: one for paper-set questions
 * (paper set id and name, sub-question data) and one for chapter or topic questions (chapter topic
 * id, exercise, answered flag, type, subject display name), with an optional display index. Any
 * field a constructor does not take keeps its Java default (null, 0 or false) until a setter runs;
 * isClick is the one field that starts true. Values are stored exactly as given, with no checks.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans;

public class QuestionIndexModel {
    private String chapterTopicId, exerciseName, chapterTopicName;
    /**
     * All identifiers, including page number and year, are held as Strings. isToShowQuestion is
     * also a String, so callers compare text rather than test a boolean.
     */
    private String questionId, quesDesc, quesAns,   topicID, userId, pageNo, subId, favInfoHeading, favInfoSubHeading, favInfoDesc, chapterID, yearID, bookMasterID, isToShowQuestion;
    private int questionIndex;
    /**
     * This field and the public fields below can be written directly as well as through their
     * setters.
     */
    public int isDownLoadPaperSet;
    /**
     * Boxed Boolean, so it is null after the paper-set or no-argument constructor, and unboxing
     * getHasAnswered() into a boolean would then throw NullPointerException.
     */
    private Boolean hasAnswered;
    private int questionType;
    private int questionMark;
    private String subNameDisplay;
    private int isFavourite;
    /**
     * Starts true, so a new entry counts as clickable until setClick(false) is called.
     */
    private boolean isClick = true;
    private int isDownloaded;
    public String paperSetId;
    public String paperSetName;
    public boolean isSubQuestion;
    public int subQuestionCount;
    /**
     * Written only by setSyncStatus and read only by getSyncStatus.
     */
    private String SyncStatus;

    /**
     * Label that GridIndexAdapter shows in a grid cell. It is non-null only after the 13-argument
     * constructor or setDisplayIndex.
     */
    public String getDisplayIndex() {
        return displayIndex;
    }

    public void setDisplayIndex(String displayIndex) {
        this.displayIndex = displayIndex;
    }

    private String displayIndex;

    public QuestionIndexModel() {
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isClick() {
        return isClick;
    }

    /**
     * Paper-set constructor. It leaves chapterTopicId, hasAnswered, questionType, subNameDisplay
     * and displayIndex unset, so a grid cell built from this entry has no label until
     * setDisplayIndex is called.
     */
    public QuestionIndexModel(String paperSetId, String paperSetName, String questionId, String quesDesc, String quesAns, int questionMark, int questionIndex, boolean isSubQuestion, int subQuestionCount, int isFavourite) {
        this.paperSetId = paperSetId;
        this.paperSetName = paperSetName;

        this.questionId = questionId;
        this.quesDesc = quesDesc;
        this.quesAns = quesAns;
        this.questionMark = questionMark;
        this.questionIndex = questionIndex;
        this.isSubQuestion = isSubQuestion;
        this.subQuestionCount = subQuestionCount;
        this.isFavourite = isFavourite;
    }

    /**
     * Chapter or topic constructor that also takes the display label. It leaves the paper-set
     * fields, sub-question data and download flags unset.
     */
    public QuestionIndexModel(String chapterTopicId, String exerciseName, String chapterTopicName, String questionId, String quesDesc, String quesAns, Boolean hasAnswered, int questionMark, int questionIndex, int questionType, String subNameDisplay, int isFavourite, String displayIndex) {
        this.chapterTopicId = chapterTopicId;
        this.exerciseName = exerciseName;
        this.chapterTopicName = chapterTopicName;
        this.questionId = questionId;
        this.quesDesc = quesDesc;
        this.quesAns = quesAns;
        this.hasAnswered = hasAnswered;
        this.questionMark = questionMark;
        this.questionIndex = questionIndex;
        this.questionType = questionType;
        this.subNameDisplay = subNameDisplay;
        this.isFavourite = isFavourite;
        this.displayIndex = displayIndex;
    }
    /**
     * Same as the constructor above minus the display label, which stays null.
     */
    public QuestionIndexModel(String chapterTopicId, String exerciseName, String chapterTopicName, String questionId, String quesDesc, String quesAns, Boolean hasAnswered, int questionMark, int questionIndex, int questionType, String subNameDisplay, int isFavourite) {
        this.chapterTopicId = chapterTopicId;
        this.exerciseName = exerciseName;
        this.chapterTopicName = chapterTopicName;
        this.questionId = questionId;
        this.quesDesc = quesDesc;
        this.quesAns = quesAns;
        this.hasAnswered = hasAnswered;
        this.questionMark = questionMark;
        this.questionIndex = questionIndex;
        this.questionType = questionType;
        this.subNameDisplay = subNameDisplay;
        this.isFavourite = isFavourite;

    }

    public String getChapterTopicId() {
        return chapterTopicId;
    }

    public void setChapterTopicId(String chapterTopicId) {
        this.chapterTopicId = chapterTopicId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Returns the String as stored, with no conversion to a boolean.
     */
    public String isToShowQuestion() {
        return isToShowQuestion;
    }

    public void setToShowQuestion(String toShowQuestion) {
        isToShowQuestion = toShowQuestion;
    }

    public String getQuesDesc() {
        return quesDesc;
    }

    public void setQuesDesc(String quesDesc) {
        this.quesDesc = quesDesc;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getChapterTopicName() {
        return chapterTopicName;
    }

    public String getQuesAns() {
        return quesAns;
    }

    public void setQuesAns(String quesAns) {
        this.quesAns = quesAns;
    }



    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    /**
     * No setter exists, so this value comes only from a constructor. GridIndexAdapter saves it to
     * Preference when the cell is tapped.
     */
    public int getQuestionIndex() {
        return questionIndex;
    }

    /**
     * May return null; see the field comment for when.
     */
    public Boolean getHasAnswered() {
        return hasAnswered;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSubNameDisplay() {
        return subNameDisplay;
    }

    /**
     * GridIndexAdapter reads 0 as not a favourite and hides the icon; any other value, including
     * negatives, shows it.
     */
    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    /**
     * Set only through the constructors; there is no setter.
     */
    public int getQuestionMark() {
        return questionMark;
    }

    public int getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setIsDownLoadPaperSet(int isDownLoadPaperSet) {
        this.isDownLoadPaperSet = isDownLoadPaperSet;
    }

    public int getIsDownLoadPaperSet() {
        return isDownLoadPaperSet;
    }

    public void setSyncStatus(String syncStatus) {
        SyncStatus = syncStatus;
    }

    public boolean isSubQuestion() {
        return isSubQuestion;
    }

    public void setSubQuestion(boolean subQuestion) {
        isSubQuestion = subQuestion;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getFavInfoHeading() {
        return favInfoHeading;
    }

    public void setFavInfoHeading(String favInfoHeading) {
        this.favInfoHeading = favInfoHeading;
    }

    public String getFavInfoSubHeading() {
        return favInfoSubHeading;
    }

    public void setFavInfoSubHeading(String favInfoSubHeading) {
        this.favInfoSubHeading = favInfoSubHeading;
    }

    public String getFavInfoDesc() {
        return favInfoDesc;
    }

    public void setFavInfoDesc(String favInfoDesc) {
        this.favInfoDesc = favInfoDesc;
    }

    public String getSyncStatus() {
        return SyncStatus;
    }

    /**
     * Zero unless the paper-set constructor or a direct write to the public field set it.
     */
    public int getSubQuestionCount() {
        return subQuestionCount;
    }

    public String getPaperSetId() {
        return paperSetId;
    }

    public String getPaperSetName() {
        return paperSetName;
    }

    public String getBookMasterID() {
        return bookMasterID;
    }

    public void setBookMasterID(String bookMasterID) {
        this.bookMasterID = bookMasterID;
    }

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public String getYearID() {
        return yearID;
    }

    public void setYearID(String yearID) {
        this.yearID = yearID;
    }
}
