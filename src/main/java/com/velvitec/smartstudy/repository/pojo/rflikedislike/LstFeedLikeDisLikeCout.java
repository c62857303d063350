package com.velvitec.smartstudy.repository.pojo.rflikedislike;

import exam.support.Alias;
import exam.support.annotation.Exposed;

/**
 * Like and dislike totals for one item, plus the current user's state. Every value is a boxed
 * Integer and is null when its key is missing.
 */
public class LstFeedLikeDisLikeCout {

    @Alias("DisLikeCount")
    @Exposed
    public Integer disLikeCount;
    /**
     * The per-user flags are numbers rather than booleans, so they keep whatever number the
     * payload sends. Unboxing a missing flag would throw.
     */
    @Alias("IsDisLikedByCurrentUser")
    @Exposed
    public Integer isDisLikedByCurrentUser;
    @Alias("IsLikedByCurrentUser")
    @Exposed
    public Integer isLikedByCurrentUser;
    @Alias("LikeCount")
    @Exposed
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
