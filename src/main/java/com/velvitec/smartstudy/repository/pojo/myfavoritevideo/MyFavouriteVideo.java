/*
 * Describes one video entry with its title, description, URL fields and counts, decoded by Gson
 * through the @SerializedName keys and held in RfMyFavoriteVideo's data list. Counts and flags are
 * boxed Integers, so each one is null when its key is missing.
 */
package com.velvitec.smartstudy.repository.pojo.myfavoritevideo;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MyFavouriteVideo implements Serializable {
    @SerializedName("Description")
    @Expose
    public String description;
    @SerializedName("DisLikeCount")
    @Expose
    public Integer disLikeCount;
    /**
     * Stored as Integer, not Boolean, so Gson needs a JSON number here, and unboxing a null into
     * an int throws NullPointerException.
     */
    @SerializedName("IsDisLikedByCurrentUser")
    @Expose
    public Integer isDisLikedByCurrentUser;
    @SerializedName("IsLikedByCurrentUser")
    @Expose
    public Integer isLikedByCurrentUser;
    @SerializedName("LikeCount")
    @Expose
    public Integer likeCount;
    @SerializedName("VideoTitle")
    @Expose
    public String videoTitle;
    @SerializedName("VideoURLID")
    @Expose
    public String videoURLID;
    @SerializedName("VideoURLPath")
    @Expose
    public String videoURLPath;
    @SerializedName("ViewCount")
    @Expose
    public Integer viewCount;
    /**
     * These platform counts come from their own keys and are separate from likeCount, disLikeCount
     * and viewCount.
     */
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

    public String getDescription() {
        return description;
    }

    public Integer getDisLikeCount() {
        return disLikeCount;
    }

    /**
     * Returns the raw Integer, so callers comparing it with an int should null-check first,
     * because a missing key leaves it null.
     */
    public Integer getIsDisLikedByCurrentUser() {
        return isDisLikedByCurrentUser;
    }

    public Integer getIsLikedByCurrentUser() {
        return isLikedByCurrentUser;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoURLID() {
        return videoURLID;
    }

    public String getVideoURLPath() {
        return videoURLPath;
    }

    public Integer getViewCount() {
        return viewCount;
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

    /**
     * Only description, dislike count, like count, title and view count have setters, but every
     * field is public and can be assigned directly.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisLikeCount(Integer disLikeCount) {
        this.disLikeCount = disLikeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }
}
