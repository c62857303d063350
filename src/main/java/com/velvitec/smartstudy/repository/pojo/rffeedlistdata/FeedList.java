/*
 * Models one feed post as parsed from JSON: identifiers for the post, its author and its board,
 * medium, class and subject, the title and content, image and video links, and the counts and
 * per-user flags shown with it. Gson fills the fields by their SerializedName keys, and the same
 * class serves the community stats lists, the feed display sections and the single promotions
 * entry. Most getters return the raw field, so any key missing from the reply reads as null; only
 * the role name and subject name getters swap null for an empty string.
 */
package com.velvitec.smartstudy.repository.pojo.rffeedlistdata;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class FeedList {
    /**
     * Kept as the string the server sends; nothing here parses it into a date.
     */
    @SerializedName("SystemDateTimeFormat")
    @Expose
    public String systemDateTimeFormat;
    @SerializedName("EntryMode")
    @Expose
    public Integer entryMode;
    /**
     * Counts arrive as boxed Integer, so likeCount, commentCount, disLikeCount and feedViewCount
     * are null rather than 0 when their keys are absent.
     */
    @SerializedName("LikeCount")
    @Expose
    public Integer likeCount;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives: a string stays a String, a number
     * becomes a Double, an object becomes a map and null stays null; callers must check the
     * runtime type before casting.
     */
    @SerializedName("MediumNameDisp")
    @Expose
    public Object mediumNameDisp;
    @SerializedName("FeedId")
    @Expose
    public String feedId;
    @SerializedName("RoleName")
    @Expose
    public String roleName;
    @SerializedName("ClassId")
    @Expose
    public String classId;
    @SerializedName("MediumId")
    @Expose
    public String mediumId;
    @SerializedName("CommentCount")
    @Expose
    public Integer commentCount;
    @SerializedName("FeedTitle")
    @Expose
    public String feedTitle;
    @SerializedName("UserId")
    @Expose
    public String userId;
    /**
     * Integer rather than boolean, so a missing key gives null, and unboxing that null into an int
     * throws a NullPointerException.
     */
    @SerializedName("IsLikedByCurrentUser")
    @Expose
    public Integer isLikedByCurrentUser;
    @SerializedName("PrimaryImage")
    @Expose
    public String primaryImage;
    @SerializedName("IsDisLikedByCurrentUser")
    @Expose
    public Integer isDisLikedByCurrentUser;
    /**
     * The field name begins with a capital letter, unlike its siblings, but Gson matches it
     * through the SerializedName key, so only that key text matters for parsing.
     */
    @SerializedName("IsFeedCreatedByUser")
    @Expose
    public Integer IsFeedCreatedByUser;
    @SerializedName("FeedViewCount")
    @Expose
    public Integer feedViewCount;
    /**
     * Typed Object like mediumNameDisp, with the same need to check its runtime type before use.
     */
    @SerializedName("ClassNameDisp")
    @Expose
    public Object classNameDisp;
    @SerializedName("SubjectId")
    @Expose
    public String subjectId;
    @SerializedName("UserName")
    @Expose
    public String userName;
    @SerializedName("SubjectNameDisp")
    @Expose
    public String subjectNameDisp;
    @SerializedName("BoardNameDisp")
    @Expose
    public Object boardNameDisp;
    @SerializedName("UserProfileImage")
    @Expose
    public String userProfileImage;
    @SerializedName("BoardId")
    @Expose
    public String boardId;
    @SerializedName("VideoUrl")
    @Expose
    public String videoUrl;
    @SerializedName("FeedContent")
    @Expose
    public String feedContent;
    @SerializedName("DisLikeCount")
    @Expose
    public Integer disLikeCount;
    @SerializedName("FeedTypeId")
    @Expose
    public Integer feedTypeId;

    public String getBoardId() {
        return boardId;
    }

    public Object getBoardNameDisp() {
        return boardNameDisp;
    }

    public String getClassId() {
        return classId;
    }

    public Object getClassNameDisp() {
        return classNameDisp;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Integer getDisLikeCount() {
        return disLikeCount;
    }

    public Integer getEntryMode() {
        return entryMode;
    }

    public String getFeedContent() {
        return feedContent;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getFeedTitle() {
        return feedTitle;
    }

    public Integer getFeedTypeId() {
        return feedTypeId;
    }

    public Integer getFeedViewCount() {
        return feedViewCount;
    }

    public Integer getIsDisLikedByCurrentUser() {
        return isDisLikedByCurrentUser;
    }

    /**
     * Returns the capitalised field; with no matching setter, only Gson or a direct write to the
     * public field sets it.
     */
    public Integer getIsFeedCreatedByUser() {
        return IsFeedCreatedByUser;
    }

    public Integer getIsLikedByCurrentUser() {
        return isLikedByCurrentUser;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public String getMediumId() {
        return mediumId;
    }

    public Object getMediumNameDisp() {
        return mediumNameDisp;
    }

    public String getPrimaryImage() {
        return primaryImage;
    }

    /**
     * Returns "" instead of null, so callers can concatenate or compare it without a null check; a
     * missing key and an empty role name both read as "".
     */
    public String getRoleName() {
        return roleName == null ? "" : roleName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * Same null-to-empty rule as getRoleName; the setter still stores null as given, and this
     * getter hides it.
     */
    public String getSubjectNameDisp() {
        return subjectNameDisp == null ? "" : subjectNameDisp;
    }

    public String getSystemDateTimeFormat() {
        return systemDateTimeFormat;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    /**
     * Setters for the Object fields accept any value, so a caller can store a type that differs
     * from what Gson would produce for the same key.
     */
    public void setBoardNameDisp(Object boardNameDisp) {
        this.boardNameDisp = boardNameDisp;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassNameDisp(Object classNameDisp) {
        this.classNameDisp = classNameDisp;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setDisLikeCount(Integer disLikeCount) {
        this.disLikeCount = disLikeCount;
    }

    public void setEntryMode(Integer entryMode) {
        this.entryMode = entryMode;
    }

    public void setFeedContent(String feedContent) {
        this.feedContent = feedContent;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public void setFeedTypeId(Integer feedTypeId) {
        this.feedTypeId = feedTypeId;
    }

    public void setFeedViewCount(Integer feedViewCount) {
        this.feedViewCount = feedViewCount;
    }

    public void setIsDisLikedByCurrentUser(Integer isDisLikedByCurrentUser) {
        this.isDisLikedByCurrentUser = isDisLikedByCurrentUser;
    }

    public void setIsLikedByCurrentUser(Integer isLikedByCurrentUser) {
        this.isLikedByCurrentUser = isLikedByCurrentUser;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumNameDisp(Object mediumNameDisp) {
        this.mediumNameDisp = mediumNameDisp;
    }

    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectNameDisp(String subjectNameDisp) {
        this.subjectNameDisp = subjectNameDisp;
    }

    public void setSystemDateTimeFormat(String systemDateTimeFormat) {
        this.systemDateTimeFormat = systemDateTimeFormat;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
