/*
 * Describes one video entry as Gson decodes it from a video-list reply, and also carries
 * client-side state that no annotation maps. Annotated fields are filled from the keys named in
 * @SerializedName, and the getters and setters read and overwrite them with no checks or
 * conversion. The counts are boxed Integers, so a missing key leaves null, and unboxing such a
 * value into an int throws a NullPointerException. It implements Serializable so an entry can be
 * stored or passed as one object, which works only while the two Object-typed fields hold
 * serializable values.
 */
package com.velvitec.smartstudy.repository.pojo.rfvideodetails;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ListVideoURLInfomember implements Serializable {

    /**
     * The field for key VideoURLID is itself named getVideoURLID, which is why its accessors are
     * getGetVideoURLID and setGetVideoURLID.
     */
    @Expose
    @SerializedName("VideoURLID")
    private String getVideoURLID;

    @Expose
    @SerializedName("BoardID")
    private String boardID;

    @Expose
    @SerializedName("ClassID")
    private String classID;

    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: a String, a Double for any
     * number, a List for an array, a Map for an object, or null; callers must check the runtime
     * type before casting.
     */
    @Expose
    @SerializedName("ChapterNameDis")
    private Object chapterNameDis;

    @Expose
    @SerializedName("MediumID")
    private String mediumID;

    @Expose
    @SerializedName("SubjectID")
    private String subjectId;

    @Expose
    @SerializedName("VideoMasterID")
    private String videoMasterID;

    @Expose
    @SerializedName("VideoGroupID")
    private String videoGroupID;

    @Expose
    @SerializedName("ChapterID")
    private String chapterID;

    @Expose
    @SerializedName("VideoTitle")
    private String VideoTitle;

    @Expose
    @SerializedName("Description")
    private String Description;

    @Expose
    @SerializedName("LikeCount")
    private Integer LikeCount;

    @Expose
    @SerializedName("DisLikeCount")
    private Integer DisLikeCount;

    @Expose
    @SerializedName("VideoCount")
    private Integer VideoCount;

    @Expose
    @SerializedName("ViewCount")
    private Integer ViewCount;

    @Expose
    @SerializedName("VideoIndex")
    private Integer videoIndex;

    public Integer YoutubeViewCount;

    @Expose
    @SerializedName("YoutubeLikeCount")
    public Integer YoutubeLikeCount;

    @Expose
    @SerializedName("YoutubeDislikeCount")
    public Integer YoutubeDislikeCount;

    @Expose
    @SerializedName("YoutubeFavoriteCount")
    public Integer YoutubeFavoriteCount;

    @Expose
    @SerializedName("YoutubeCommentCount")
    public Integer YoutubeCommentCount;

    @Expose
    @SerializedName("VideoURLPath")
    private String VideoURLPath;

    private String favoritStatusDatabase;

    /**
     * The current user's like and dislike flags arrive as strings, not booleans, so any test of
     * them has to compare against the string value the JSON carries.
     */
    @Expose
    @SerializedName("IsLikedByCurrentUser")
    private String isLikeCurrentUserStatus;

    @Expose
    @SerializedName("IsDisLikedByCurrentUser")
    private String isDisLikeCurrentUserStatus;

    @Expose
    @SerializedName("ThumbnailImage")
    private String ThumbnailImage;

    @Expose
    @SerializedName("SubjectName")
    private String SubjectName;

    /**
     * isFavorite and isFavouriteByCurrentUser are separate fields: the latter is decoded from
     * IsFavouriteByCurrentUser, while this one has no annotation and, when only exposed fields are
     * decoded, changes only through setFavorite; neither is derived from the other here.
     */
    private Boolean isFavorite;

    @Expose
    @SerializedName("IsFavouriteByCurrentUser")
    private Boolean isFavouriteByCurrentUser;

    /**
     * Same Object handling as chapterNameDis, so its runtime type must be checked before use.
     */
    @Expose
    @SerializedName("TextBookName")
    private Object textBookName;

    @Expose
    @SerializedName("VideoGroupName")
    private String VideoGroupName;

    @Expose
    @SerializedName("ChapterName")
    private String ChapterName;

    public String getBoardID() {
        return boardID;
    }

    public String getChapterID() {
        return chapterID;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public Object getChapterNameDis() {
        return chapterNameDis;
    }

    public String getClassID() {
        return classID;
    }

    public String getDescription() {
        return Description;
    }

    public Integer getDisLikeCount() {
        return DisLikeCount;
    }

    public String getFavoritStatusDatabase() {
        return favoritStatusDatabase;
    }

    /**
     * Returns the unannotated isFavorite, not the decoded IsFavouriteByCurrentUser value;
     * getFavouriteByCurrentUser returns that one.
     */
    public Boolean getFavorite() {
        return isFavorite;
    }

    public Boolean getFavouriteByCurrentUser() {
        return isFavouriteByCurrentUser;
    }

    public String getGetVideoURLID() {
        return getVideoURLID;
    }

    public String getIsDisLikeCurrentUserStatus() {
        return isDisLikeCurrentUserStatus;
    }

    public String getIsLikeCurrentUserStatus() {
        return isLikeCurrentUserStatus;
    }

    public Integer getLikeCount() {
        return LikeCount;
    }

    public String getMediumID() {
        return mediumID;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public Object getTextBookName() {
        return textBookName;
    }

    public String getThumbnailImage() {
        return ThumbnailImage;
    }

    public Integer getVideoCount() {
        return VideoCount;
    }

    public String getVideoGroupID() {
        return videoGroupID;
    }

    public String getVideoGroupName() {
        return VideoGroupName;
    }

    public Integer getVideoIndex() {
        return videoIndex;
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
        ChapterName = chapterName;
    }

    public void setChapterNameDis(Object chapterNameDis) {
        this.chapterNameDis = chapterNameDis;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDisLikeCount(Integer disLikeCount) {
        DisLikeCount = disLikeCount;
    }

    public void setFavoritStatusDatabase(String favoritStatusDatabase) {
        this.favoritStatusDatabase = favoritStatusDatabase;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    public void setFavouriteByCurrentUser(Boolean favouriteByCurrentUser) {
        isFavouriteByCurrentUser = favouriteByCurrentUser;
    }

    public void setGetVideoURLID(String getVideoURLID) {
        this.getVideoURLID = getVideoURLID;
    }

    public void setIsDisLikeCurrentUserStatus(String isDisLikeCurrentUserStatus) {
        this.isDisLikeCurrentUserStatus = isDisLikeCurrentUserStatus;
    }

    public void setIsLikeCurrentUserStatus(String isLikeCurrentUserStatus) {
        this.isLikeCurrentUserStatus = isLikeCurrentUserStatus;
    }

    public void setLikeCount(Integer likeCount) {
        LikeCount = likeCount;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public void setTextBookName(Object textBookName) {
        this.textBookName = textBookName;
    }

    public void setThumbnailImage(String thumbnailImage) {
        ThumbnailImage = thumbnailImage;
    }

    public void setVideoCount(Integer videoCount) {
        VideoCount = videoCount;
    }

    public void setVideoGroupID(String videoGroupID) {
        this.videoGroupID = videoGroupID;
    }

    public void setVideoGroupName(String videoGroupName) {
        VideoGroupName = videoGroupName;
    }

    public void setVideoIndex(Integer videoIndex) {
        this.videoIndex = videoIndex;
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

    /**
     * The only way to give YoutubeViewCount a value when Gson decodes exposed fields only.
     */
    public void setYoutubeViewCount(Integer youtubeViewCount) {
        YoutubeViewCount = youtubeViewCount;
    }

}
