package com.velvitec.smartstudy.repository.pojo.rfyubtube;

import exam.support.sd2;
import exam.support.sh0;

/**
 * Per-item counters kept as strings, as they arrive; a caller wanting numbers must parse them and
 * handle null or non-numeric text itself.
 */
public class Statistics {

    @sd2("commentCount")
    @sh0
    private String commentCount;
    @sd2("dislikeCount")
    @sh0
    private String dislikeCount;
    @sd2("favoriteCount")
    @sh0
    private String favoriteCount;
    @sd2("likeCount")
    @sh0
    private String likeCount;
    /**
     * Parsing this with Integer.parseInt can overflow for large counts; Long.parseLong covers a
     * wider range.
     */
    @sd2("viewCount")
    @sh0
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
