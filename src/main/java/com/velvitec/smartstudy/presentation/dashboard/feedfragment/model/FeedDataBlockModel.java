/*
 * Describes one item inside a feed entry's block list. It has the same poster, subject, content,
 * time and reaction fields as the feed entry itself, plus a block title. It has no lists, no view
 * count and no video URL, so it is a flat record. Each getter returns what its matching setter
 * last stored, and unset fields read null, false or 0. As a Serializable type it is written along
 * with the list that holds it.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.model;

import java.io.Serializable;

public class FeedDataBlockModel implements Serializable {


    /**
     * Current-user reaction as text, stored independently of the boolean likeStatus and
     * unlikeStatus; keeping them consistent is the caller's job.
     */
    private   String  likebyCurrentUser;
    private   String  time;
    private   String  UnLikeCurretUser;
    /**
     * Poster and subject identity strings; none is checked or required.
     */
    private   String  stSubjectID;
    private   String  rollName;
    private   String  primaryImage;
    private   String  userID;
    private   String  userProfileImage;
    private   String  userName;
    /**
     * Both ints read 0 until set and accept any value.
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
     * Counts stay as text, so any change after a reaction must parse and rewrite the string.
     */
    private   String  likeCount;
    private   String  unLikeCount;
    private   String  commentCount;
    /**
     * Title for the block; the feed entry and video models have no such field.
     */
    private   String  blockTitle;

    public String getBlockTitle() {
        return blockTitle;
    }

    public void setBlockTitle(String blockTitle) {
        this.blockTitle = blockTitle;
    }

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
        return userProfileImage;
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

    public void setIsCreateByUser(int isCreateByUser) {
        this.isCreateByUser = isCreateByUser;
    }

    /**
     * The count is stored as given with no parsing, so any string, including null, is accepted.
     */
    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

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

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnLikeCount(String unLikeCount) {
        this.unLikeCount = unLikeCount;
    }

    /**
     * Only flips the boolean; unLikeCount and UnLikeCurretUser are not adjusted here.
     */
    public void setUnlikeStatus(boolean unlikeStatus) {
        this.unlikeStatus = unlikeStatus;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }

    public String getLikebyCurrentUser() {
        return likebyCurrentUser;
    }

    /**
     * Stores the text form of the like reaction only; likeStatus is not changed by this call.
     */
    public void setLikebyCurrentUser(String likebyCurrentUser) {
        this.likebyCurrentUser = likebyCurrentUser;
    }

    public String getUnLikeCurretUser() {
        return UnLikeCurretUser;
    }

    /**
     * Writes the capitalised UnLikeCurretUser field; the boolean unlikeStatus is left as it was.
     */
    public void setUnLikeCurretUser(String unLikeCurretUser) {
        UnLikeCurretUser = unLikeCurretUser;
    }
}
