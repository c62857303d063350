package com.velvitec.smartstudy.repository.pojo.myfavoritevideo;

import exam.support.Alias;
import exam.support.json.Serialized;

import java.io.Serializable;

/**
 * One entry from the favourite-video list, also Serializable so it can be passed between screens.
 */
public class MyFavouriteVideo implements Serializable {
    /**
     * JSON keys here are capitalised, and each alias must keep that case to match.
     */
    @Alias("Description")
    @Serialized
    public String description;
    /**
     * Counts are boxed Integer, so a missing key stays null; unboxing one into an int without a
     * check throws NullPointerException.
     */
    @Alias("DisLikeCount")
    @Serialized
    public Integer disLikeCount;
    /**
     * A count-like Integer used as a per-user flag; null when the key is absent, not 0.
     */
    @Alias("IsDisLikedByCurrentUser")
    @Serialized
    public Integer isDisLikedByCurrentUser;
    @Alias("IsLikedByCurrentUser")
    @Serialized
    public Integer isLikedByCurrentUser;
    @Alias("LikeCount")
    @Serialized
    public Integer likeCount;
    @Alias("VideoTitle")
    @Serialized
    public String videoTitle;
    /**
     * Both the id and the path of the video are kept as strings, taken as given.
     */
    @Alias("VideoURLID")
    @Serialized
    public String videoURLID;
    @Alias("VideoURLPath")
    @Serialized
    public String videoURLPath;
    @Alias("ViewCount")
    @Serialized
    public Integer viewCount;
    /**
     * The Youtube-prefixed fields have capitalised Java names to match their keys; they are
     * read-only, because only the getters exist.
     */
    @Alias("YoutubeCommentCount")
    @Serialized
    public Integer YoutubeCommentCount;
    @Alias("YoutubeDislikeCount")
    @Serialized
    public Integer YoutubeDislikeCount;
    @Alias("YoutubeFavoriteCount")
    @Serialized
    public Integer YoutubeFavoriteCount;
    @Alias("YoutubeLikeCount")
    @Serialized
    public Integer YoutubeLikeCount;
    @Alias("YoutubeViewCount")
    @Serialized
    public Integer YoutubeViewCount;

    public String getDescription() {
        return description;
    }

    public Integer getDisLikeCount() {
        return disLikeCount;
    }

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

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Setters exist only for description, dislike count, like count, title and view count; the
     * other fields change only through JSON mapping or direct public access.
     */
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
