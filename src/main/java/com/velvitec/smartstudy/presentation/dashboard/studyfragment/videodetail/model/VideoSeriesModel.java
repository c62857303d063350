/*
 * Mutable, Serializable bean describing one video with its group, chapter, subject, board, medium
 * and class ids, counts, thumbnail, title, description and the current user's like, dislike and
 * favorite state. Every value is a String except the favorite flag, a Boolean, and all but video
 * have their own getter and setter. toString prints most fields on one line. Being Serializable
 * lets instances, or serializable lists of them, travel inside Intent extras or Bundles.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model;

import java.io.Serializable;

public class VideoSeriesModel implements Serializable {

    /**
     * Most string fields start as "", so reads before any setter give an empty string; the fields
     * without an initializer start null.
     */
    private  String VideoGroupName = "";
    private  String ChapterName = "";
    private  String VideoURLPath = "";
    private  String SubjectName = "";
    /**
     * Counts are kept as text, not numbers; arithmetic needs parsing first, and
     * Integer.parseInt("") throws NumberFormatException.
     */
    private  String ViewCount = "";
    private  String LikeCount = "";
    private  String DisLikeCount = "";
    private  String ThumbnailImage = "";
    private  String Description = "";
    private  String VideoTitle = "";
    private  String VideoCount = "";
    private  String chapterID = "";
    /**
     * These two status fields, the video URL id and video have no initializer and stay null until
     * set; toString prints null as the text null.
     */
    private  String isLikeCurrentUserStatus;
    private  String isDisLikeCurrentUserStatus;
    /**
     * Because the field itself is named getVideoURLID, its accessors are getGetVideoURLID and
     * setGetVideoURLID.
     */
    private  String getVideoURLID;
    private  String subjectId = "";
    private  String video;

    public String getBoardID() {
        return boardID;
    }

    /**
     * boardID, mediumID and classID start as "" and are set through setters further down; toString
     * leaves them out.
     */
    private  String boardID = "";

    public String getMediumID() {
        return mediumID;
    }

    private  String mediumID = "";

    public String getClassID() {
        return classID;
    }

    private  String classID = "";

    /**
     * Getter and setter pass the string through unchanged; nothing here derives it from isFavorite
     * or the reverse.
     */
    public String getFavoritStatusDatabase() {
        return favoritStatusDatabase;
    }

    public void setFavoritStatusDatabase(String favoritStatusDatabase) {
        this.favoritStatusDatabase = favoritStatusDatabase;
    }

    private  String favoritStatusDatabase;

    public Boolean getFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * A boxed Boolean starting null: getFavorite returns null until setFavorite runs, and unboxing
     * that into a boolean, as in if (m.getFavorite()), throws NullPointerException.
     */
    private  Boolean isFavorite;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getVideoGroupName() {
        return VideoGroupName;
    }

    public void setVideoGroupName(String videoGroupName) {
        VideoGroupName = videoGroupName;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public String getVideoURLPath() {
        return VideoURLPath;
    }

    public void setVideoURLPath(String videoURLPath) {
        VideoURLPath = videoURLPath;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getViewCount() {
        return ViewCount;
    }

    public void setViewCount(String viewCount) {
        ViewCount = viewCount;
    }

    public String getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(String likeCount) {
        LikeCount = likeCount;
    }

    public String getDisLikeCount() {
        return DisLikeCount;
    }

    public void setDisLikeCount(String disLikeCount) {
        DisLikeCount = disLikeCount;
    }

    public String getThumbnailImage() {
        return ThumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        ThumbnailImage = thumbnailImage;
    }


    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public String getVideoCount() {
        return VideoCount;
    }

    public void setVideoCount(String videoCount) {
        VideoCount = videoCount;

    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }


    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public String getIsLikeCurrentUserStatus() {
        return isLikeCurrentUserStatus;
    }

    public void setIsLikeCurrentUserStatus(String isLikeCurrentUserStatus) {
        this.isLikeCurrentUserStatus = isLikeCurrentUserStatus;
    }

    public String getIsDisLikeCurrentUserStatus() {
        return isDisLikeCurrentUserStatus;
    }

    public void setIsDisLikeCurrentUserStatus(String isDisLikeCurrentUserStatus) {
        this.isDisLikeCurrentUserStatus = isDisLikeCurrentUserStatus;
    }

    public String getGetVideoURLID() {
        return getVideoURLID;
    }

    public void setGetVideoURLID(String getVideoURLID) {
        this.getVideoURLID = getVideoURLID;
    }

    /**
     * Builds one line naming fields in declaration order from VideoGroupName to video, skipping
     * boardID, mediumID, classID, favoritStatusDatabase and isFavorite; string concatenation turns
     * null fields into the text null.
     */
    @Override
    public String toString() {
        return "VideoSeriesModel{" +
                "VideoGroupName='" + VideoGroupName + '\'' +
                ", ChapterName='" + ChapterName + '\'' +
                ", VideoURLPath='" + VideoURLPath + '\'' +
                ", SubjectName='" + SubjectName + '\'' +
                ", ViewCount='" + ViewCount + '\'' +
                ", LikeCount='" + LikeCount + '\'' +
                ", DisLikeCount='" + DisLikeCount + '\'' +
                ", ThumbnailImage='" + ThumbnailImage + '\'' +
                ", Description='" + Description + '\'' +
                ", VideoTitle='" + VideoTitle + '\'' +
                ", VideoCount='" + VideoCount + '\'' +
                ", chapterID='" + chapterID + '\'' +
                ", isLikeCurrentUserStatus='" + isLikeCurrentUserStatus + '\'' +
                ", isDisLikeCurrentUserStatus='" + isDisLikeCurrentUserStatus + '\'' +
                ", getVideoURLID='" + getVideoURLID + '\'' +
                ", subjectId='" + subjectId + '\'' +
                ", video='" + video + '\'' +
                '}';
    }
}
