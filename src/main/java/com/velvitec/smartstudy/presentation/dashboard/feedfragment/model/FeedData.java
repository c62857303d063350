/*
 * Carries one feed entry through the app: poster identity and images, subject and role text,
 * content, creation time, the current user's reaction state, and the like, unlike, comment and
 * view counts, all as plain fields with getters and setters. It also owns three lists, one of
 * block items and two of videos. Their elements are the block and video model classes alongside
 * it, so the whole entry can be written with Java serialization in one piece. No setter validates
 * or links fields, and each getter reads back exactly what was last stored. Unset references are
 * null and unset ints are 0.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedData implements Serializable {

  /**
   * Reaction of the current user held as text, kept apart from the boolean likeStatus and
   * unlikeStatus below. Nothing here keeps the two forms in agreement, so code that updates one
   * must update the other.
   */
  private   String  likebyCurrentUser;
  private   String UnLikeCurretUser;


    public String getLikebyCurrentUser() {
        return likebyCurrentUser;
    }

    public void setLikebyCurrentUser(String likebyCurrentUser) {
        this.likebyCurrentUser = likebyCurrentUser;
    }

    public String getUnLikeCurretUser() {
        return UnLikeCurretUser;
    }

    public void setUnLikeCurretUser(String unLikeCurretUser) {
        UnLikeCurretUser = unLikeCurretUser;
    }

    /**
     * Identity and display fields for the poster and subject; all are text and may be null until
     * set.
     */
    private   String  stSubjectID;
    private   String  rollName;
    private   String  primaryImage;
    private   String  userID;

    private   String  SubjectNameDisp;
    private   String  userProfileImage;
    private   String  userName;
    /**
     * feedType and isCreateByUser are plain ints with no range check; both read 0 until a setter
     * runs.
     */
    private   int  feedType;
    private   String  feedID;
    private   String  feedContent;
    private   int  isCreateByUser;

    /**
     * A single video URL for the entry, separate from the lists of video models further down.
     */
    private String stvideoUrl;

    public String getStvideoUrl() {
        return stvideoUrl;
    }

    public void setStvideoUrl(String stvideoUrl) {
        this.stvideoUrl = stvideoUrl;
    }

    private   String  promotionTitle;
    private   String  createdDateTime;
    private   String  time;
    private   boolean  likeStatus;
    private   boolean  unlikeStatus;
    /**
     * Counts are strings taken as given, so changing one after a like, unlike, comment or view
     * means parsing and rewriting the text.
     */
    private   String  likeCount;
    private   String  unLikeCount;
    private   String  commentCount;
    private   String  feedViewCount;
    /**
     * The lists are public and null until assigned. Getters hand back the same list object, so a
     * caller that adds or removes items changes this entry directly.
     */
    public ArrayList<FeedDataBlockModel> feedDataBlockModels;
    /**
     * feedDataVideos and feedDataNextVideos share an element type; which group a video lands in
     * depends only on which setter the caller uses.
     */
    public ArrayList<FeedDataVideoModel> feedDataVideos;
    public ArrayList<FeedDataVideoModel> feedDataNextVideos;

    public String getCommentCount() {
        return commentCount;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public String getFeedContent() {
        return feedContent;
    }

    public ArrayList<FeedDataBlockModel> getFeedDataBlockModels() {
        return feedDataBlockModels;
    }

    public ArrayList<FeedDataVideoModel> getFeedDataNextVideos() {
        return feedDataNextVideos;
    }

    public ArrayList<FeedDataVideoModel> getFeedDataVideos() {
        return feedDataVideos;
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

    public String getSubjectNameDisp() {
        return SubjectNameDisp;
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

    /**
     * Stores the caller's list reference without copying, so later edits to that list show up here
     * too.
     */
    public void setFeedDataBlockModels(ArrayList<FeedDataBlockModel> feedDataBlockModels) {
        this.feedDataBlockModels = feedDataBlockModels;
    }

    public void setFeedDataNextVideos(ArrayList<FeedDataVideoModel> feedDataNextVideos) {
        this.feedDataNextVideos = feedDataNextVideos;
    }

    public void setFeedDataVideos(ArrayList<FeedDataVideoModel> feedDataVideos) {
        this.feedDataVideos = feedDataVideos;
    }

    public void setFeedID(String feedID) {
        this.feedID = feedID;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setFeedViewCount(String feedViewCount) {
        this.feedViewCount = feedViewCount;
    }

    public void setIsCreateByUser(int isCreateByUser) {
        this.isCreateByUser = isCreateByUser;
    }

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

    /**
     * The parameter is named rollName, but the value goes to SubjectNameDisp; the rollName field
     * is left untouched.
     */
    public void setSubjectNameDisp(String rollName) {
        this.SubjectNameDisp = rollName;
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

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }

    /**
     * Position index for the entry, 0 by default; nothing here checks it against any list size.
     */
    private   int  feeditemsPosition;

    public int getFeeditemsPosition() {
        return feeditemsPosition;
    }

    public void setFeeditemsPosition(int feeditemsPosition) {
        this.feeditemsPosition = feeditemsPosition;
    }
}
