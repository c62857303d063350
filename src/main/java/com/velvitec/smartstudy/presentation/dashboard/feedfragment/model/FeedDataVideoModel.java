/*
 * Describes one video item in a feed entry's video lists. It has the same poster, subject,
 * content, time and reaction fields as the other feed models, plus a video URL, video title and
 * view count. Every accessor stores or returns one field with no checks or derived values, so
 * unset references read null, booleans false and ints 0. It is Serializable so the lists in the
 * feed entry can be written with their elements.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.model;

import java.io.Serializable;

public class FeedDataVideoModel implements Serializable {

    /**
     * Reaction of the current user as text, separate from likeStatus and unlikeStatus; nothing
     * here ties the two.
     */
    private   String  likebyCurrentUser;
    private   String  time;
    private   String  UnLikeCurretUser;
    private   String  stSubjectID;
    private   String  rollName;
    private   String  primaryImage;
    private   String  userID;
    /**
     * The capitalised field is reached only through getUserProfileImage and setUserProfileImage.
     * Renaming it changes the serialized form but not these accessors.
     */
    private   String  UserProfileImage;
    private   String  userName;
    /**
     * Both ints take any value and read 0 until set.
     */
    private   int  feedType;
    private   String  feedID;
    private   String  feedContent;
    private   int  isCreateByUser;
    private   String  promotionTitle;
    private   String  createdDateTime;
    private   boolean  likeStatus;
    private   boolean  unlikeStatus;
    /**
     * Like, unlike, comment and view counts are all strings, so code that bumps a count must parse
     * and rewrite it.
     */
    private   String  likeCount;
    private   String  unLikeCount;
    private   String  commentCount;
    /**
     * The video link and its title are held as separate strings, with no check that either is
     * present or well formed.
     */
    private   String  stVideoUrl;
    private   String  stVideoTitle;
    private   String  feedViewCount;

    public String getCommentCount() {
        return commentCount;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public String getFeedContent() {
        return feedContent;
    }

    public String getFeedID() {
        return feedID;
    }

    public int getFeedType() {
        return feedType;
    }

    public String getFeedViewCount() {
        return feedViewCount;
    }

    public int getIsCreateByUser() {
        return isCreateByUser;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getPrimaryImage() {
        return primaryImage;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public String getRollName() {
        return rollName;
    }

    public String getStSubjectID() {
        return stSubjectID;
    }

    public String getStVideoTitle() {
        return stVideoTitle;
    }

    public String getStVideoUrl() {
        return stVideoUrl;
    }

    public String getTime() {
        return time;
    }

    public String getUnLikeCount() {
        return unLikeCount;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfileImage() {
        return UserProfileImage;
    }

    public boolean isLikeStatus() {
        return likeStatus;
    }

    public boolean isUnlikeStatus() {
        return unlikeStatus;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setFeedContent(String feedContent) {
        this.feedContent = feedContent;
    }

    public void setFeedID(String feedID) {
        this.feedID = feedID;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    /**
     * View count as text; this field also exists on the feed entry, but each copy is set on its
     * own.
     */
    public void setFeedViewCount(String feedViewCount) {
        this.feedViewCount = feedViewCount;
    }

    public void setIsCreateByUser(int isCreateByUser) {
        this.isCreateByUser = isCreateByUser;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Only the flag changes; likeCount is left for the caller to update.
     */
    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public void setRollName(String rollName) {
        this.rollName = rollName;
    }

    public void setStSubjectID(String stSubjectID) {
        this.stSubjectID = stSubjectID;
    }

    public void setStVideoTitle(String stVideoTitle) {
        this.stVideoTitle = stVideoTitle;
    }

    public void setStVideoUrl(String stVideoUrl) {
        this.stVideoUrl = stVideoUrl;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnLikeCount(String unLikeCount) {
        this.unLikeCount = unLikeCount;
    }

    public void setUnlikeStatus(boolean unlikeStatus) {
        this.unlikeStatus = unlikeStatus;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Writes the capitalised UserProfileImage field, the one getUserProfileImage reads.
     */
    public void setUserProfileImage(String userProfileImage) {
        this.UserProfileImage = userProfileImage;
    }

    public String getLikebyCurrentUser() {
        return likebyCurrentUser;
    }

    public void setLikebyCurrentUser(String likebyCurrentUser) {
        this.likebyCurrentUser = likebyCurrentUser;
    }

    public String getUnLikeCurretUser() {
        return UnLikeCurretUser;
    }

    /**
     * Writes UnLikeCurretUser directly without this., which works because the parameter name
     * differs in case.
     */
    public void setUnLikeCurretUser(String unLikeCurretUser) {
        UnLikeCurretUser = unLikeCurretUser;
    }
}
