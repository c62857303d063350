/*
 * Carries five counters for one entry as Gson reads them from JSON, each with a getter and setter
 * and no other logic.
 */
package com.velvitec.smartstudy.repository.pojo.rfyubtube;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Statistics {

    /**
     * All counters are kept as String, and Gson also stores a JSON number here as its text. A
     * caller must parse them before doing arithmetic: for example, Long.parseLong("1500") gives
     * 1500. A missing key leaves null, which makes such a parse throw.
     */
    @SerializedName("commentCount")
    @Expose
    private String commentCount;
    @SerializedName("dislikeCount")
    @Expose
    private String dislikeCount;
    @SerializedName("favoriteCount")
    @Expose
    private String favoriteCount;
    @SerializedName("likeCount")
    @Expose
    private String likeCount;
    @SerializedName("viewCount")
    @Expose
    private String viewCount;

    public String getCommentCount() {
        return commentCount;
    }

    public String getDislikeCount() {
        return dislikeCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setDislikeCount(String dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

}
