/*
 * Holds like and dislike counts with current-user flags for one item, parsed by Gson and collected
 * in LikedisLike's lists.
 */
package com.velvitec.smartstudy.repository.pojo.rflikedislike;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LstFeedLikeDisLikeCout {

    /**
     * The counts are Integer and null when their key is missing; unboxing them, as in likeCount +
     * 1, throws NullPointerException on null.
     */
    @SerializedName("DisLikeCount")
    @Expose
    public Integer disLikeCount;
    /**
     * The current-user flags are Integer rather than Boolean, so test them by numeric value; they
     * are null when absent.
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

    public void setDisLikeCount(Integer disLikeCount) {
        this.disLikeCount = disLikeCount;
    }

    public void setIsDisLikedByCurrentUser(Integer isDisLikedByCurrentUser) {
        this.isDisLikedByCurrentUser = isDisLikedByCurrentUser;
    }

    public void setIsLikedByCurrentUser(Integer isLikedByCurrentUser) {
        this.isLikedByCurrentUser = isLikedByCurrentUser;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }


}
