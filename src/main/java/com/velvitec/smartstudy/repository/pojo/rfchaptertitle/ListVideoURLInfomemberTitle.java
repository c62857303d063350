/*
 * Holds one video entry from a chapter's video list as Gson parses it, with one field per JSON key
 * and a getter/setter pair over each. Gson writes the fields directly while parsing; afterwards
 * the getters and setters only read and assign, except getDescription, which swaps a null
 * description for an empty string and keeps that. The nested counts and user flags are boxed
 * Integers, so they stay null when their key is missing, while the favourite flag is a primitive
 * and defaults to false.
 */
package com.velvitec.smartstudy.repository.pojo.rfchaptertitle;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * One video entry inside a chapter's video list; each field is filled from the JSON key named in
 * its SerializedName, and keys absent from the payload leave the field null.
 */
public class ListVideoURLInfomemberTitle {

    @SerializedName("ChapterID")
    @Expose
    public String chapterID;
    @SerializedName("ClassID")
    @Expose
    public String  classID;
    @SerializedName("Description")
    @Expose
    public String  Description;
    @SerializedName("DisLikeCount")
    @Expose
    public Integer DisLikeCount;
    /**
     * Primitive boolean, so a payload without IsFavouriteByCurrentUser leaves it false rather than
     * null, and a JSON null cannot be told apart from false here.
     */
    @SerializedName("IsFavouriteByCurrentUser")
    @Expose
    public boolean favoriteStatus;
    /**
     * Has no SerializedName or Expose, so it is never filled from the JSON; only setFavoritStatusDatabase
     * writes it.
     */
    private String favoritStatusDatabase;
    /**
     * The field's own name starts with get, which is why its accessors are getGetVideoURLID and
     * setGetVideoURLID; it holds the VideoURLID key's value.
     */
    @SerializedName("VideoURLID")
    @Expose
    public String getVideoURLID;
    /**
     * The current user's dislike and like states arrive as Integers, not booleans, and are null
     * when the key is absent, so unboxing them to int without a null check throws
     * NullPointerException.
     */
    @SerializedName("IsDisLikedByCurrentUser")
    @Expose
    public Integer isDisLikeCurrentUserStatus;
    @SerializedName("IsLikedByCurrentUser")
    @Expose
    public Integer isLikeCurrentUserStatus;
    @SerializedName("LikeCount")
    @Expose
    public Integer LikeCount;
    @SerializedName("MediumID")
    @Expose
    public String mediumID;
    @SerializedName("SubjectID")
    @Expose
    public String subjectID;
    @SerializedName("SubjectName")
    @Expose
    public String subjectName;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a string becomes a String, a
     * number a Double, an object a map and an array a list; callers must check the type before
     * casting.
     */
    @SerializedName("TextBookName")
    @Expose
    public Object textBookName;
    /**
     * Private but still annotated, so Gson fills it by reflection; outside code reaches it only
     * through getThumbnailImage and setThumbnailImage.
     */
    @SerializedName("ThumbnailImage")
    @Expose
    private String ThumbnailImage;
    /**
     * This and the other Integer counts below are null when their key is missing, so arithmetic on
     * them needs a null check first.
     */
    @SerializedName("VideoCount")
    @Expose
    public Integer videoCount;
    @SerializedName("VideoMasterID")
    @Expose
    public String videoMasterID;
    @SerializedName("VideoTitle")
    @Expose
    public String VideoTitle;
    @SerializedName("VideoURLPath")
    @Expose
    public String VideoURLPath;
    @SerializedName("ViewCount")
    @Expose
    public Integer ViewCount;
    @SerializedName("BoardID")
    @Expose
    public String  boardID;
    @SerializedName("ChapterName")
    @Expose
    public String chapterName;
    @SerializedName("YoutubeCommentCount")
    @Expose
    public Integer YoutubeCommentCount;
    @SerializedName("YoutubeDislikeCount")
    @Expose
    public Integer YoutubeDislikeCount;
    @SerializedName("YoutubeFavoriteCount")
    @Expose
    public Integer YoutubeFavoriteCount;
    @SerializedName("YoutubeLikeCount")
    @Expose
    public Integer YoutubeLikeCount;
    @SerializedName("YoutubeViewCount")
    @Expose
    public Integer YoutubeViewCount;

    /**
     * Returns an empty string instead of null and writes that empty string back into the field.
     * After one call the object no longer holds null, so a later serialization emits an empty
     * Description rather than leaving it out.
     */
    public String getDescription() {
        // A description that is set to null later through setDescription is replaced again on the
        // next get, so callers never see null from this getter.
        if (Description==null){
             Description="";
        }
        return Description;
    }

    public String getBoardID() {
        return boardID;
    }

    public String getChapterID() {
        return chapterID;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getClassID() {
        return classID;
    }

    public Integer getDisLikeCount() {
        return DisLikeCount;
    }

    public String getFavoritStatusDatabase() {
        return favoritStatusDatabase;
    }

    /**
     * Returns false both when the payload said false and when it had no IsFavouriteByCurrentUser
     * key.
     */
    public boolean getFavoriteStatus() {
        return favoriteStatus;
    }

    public String getGetVideoURLID() {
        return getVideoURLID;
    }

    public Integer getIsDisLikeCurrentUserStatus() {
        return isDisLikeCurrentUserStatus;
    }

    public Integer getIsLikeCurrentUserStatus() {
        return isLikeCurrentUserStatus;
    }

    public Integer getLikeCount() {
        return LikeCount;
    }

    public String getMediumID() {
        return mediumID;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * Returns the value with the type Gson chose from the JSON, as described on the field.
     */
    public Object getTextBookName() {
        return textBookName;
    }

    public String getThumbnailImage() {
        return ThumbnailImage;
    }

    public Integer getVideoCount() {
        return videoCount;
    }

    public String getVideoMasterID() {
        return videoMasterID;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public String getVideoURLPath() {
        return VideoURLPath;
    }

    public Integer getViewCount() {
        return ViewCount;
    }

    public Integer getYoutubeCommentCount() {
        return YoutubeCommentCount;
    }

    public Integer getYoutubeDislikeCount() {
        return YoutubeDislikeCount;
    }

    public Integer getYoutubeFavoriteCount() {
        return YoutubeFavoriteCount;
    }

    public Integer getYoutubeLikeCount() {
        return YoutubeLikeCount;
    }

    public Integer getYoutubeViewCount() {
        return YoutubeViewCount;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    /**
     * Stores null as given; only getDescription turns it into an empty string.
     */
    public void setDescription(String description) {
        Description = description;
    }

    public void setDisLikeCount(Integer disLikeCount) {
        DisLikeCount = disLikeCount;
    }

    public void setFavoritStatusDatabase(String favoritStatusDatabase) {
        this.favoritStatusDatabase = favoritStatusDatabase;
    }

    /**
     * Takes a boxed Boolean but stores into a primitive, so passing null throws
     * NullPointerException during auto-unboxing.
     */
    public void setFavoriteStatus(Boolean favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public void setGetVideoURLID(String getVideoURLID) {
        this.getVideoURLID = getVideoURLID;
    }

    public void setIsDisLikeCurrentUserStatus(Integer isDisLikeCurrentUserStatus) {
        this.isDisLikeCurrentUserStatus = isDisLikeCurrentUserStatus;
    }

    public void setIsLikeCurrentUserStatus(Integer isLikeCurrentUserStatus) {
        this.isLikeCurrentUserStatus = isLikeCurrentUserStatus;
    }

    public void setLikeCount(Integer likeCount) {
        LikeCount = likeCount;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTextBookName(Object textBookName) {
        this.textBookName = textBookName;
    }

    public void setThumbnailImage(String thumbnailImage) {
        ThumbnailImage = thumbnailImage;
    }

    public void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideoMasterID(String videoMasterID) {
        this.videoMasterID = videoMasterID;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public void setVideoURLPath(String videoURLPath) {
        VideoURLPath = videoURLPath;
    }

    public void setViewCount(Integer viewCount) {
        ViewCount = viewCount;
    }

    public void setYoutubeCommentCount(Integer youtubeCommentCount) {
        YoutubeCommentCount = youtubeCommentCount;
    }

    public void setYoutubeDislikeCount(Integer youtubeDislikeCount) {
        YoutubeDislikeCount = youtubeDislikeCount;
    }

    public void setYoutubeFavoriteCount(Integer youtubeFavoriteCount) {
        YoutubeFavoriteCount = youtubeFavoriteCount;
    }

    public void setYoutubeLikeCount(Integer youtubeLikeCount) {
        YoutubeLikeCount = youtubeLikeCount;
    }

    public void setYoutubeViewCount(Integer youtubeViewCount) {
        YoutubeViewCount = youtubeViewCount;
    }


}
