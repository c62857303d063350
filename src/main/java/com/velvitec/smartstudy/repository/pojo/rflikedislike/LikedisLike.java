/*
 * Wraps a like/dislike response parsed by Gson: a message, a success flag and two lists of
 * LstFeedLikeDisLikeCout counts read from the data and lstLikeDisLikeCout keys.
 */
package com.velvitec.smartstudy.repository.pojo.rflikedislike;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class LikedisLike {

    /**
     * Null, not empty, when the response has no data key.
     */
    @SerializedName("data")
    @Expose
    public List<LstFeedLikeDisLikeCout> lstFeedLikeDisLikeCout = null;

    /**
     * Same element type as the list above but filled from a different key;
     * getLstVideoLikeDisLikeCout returns it and no setter assigns it.
     */
    @SerializedName("lstLikeDisLikeCout")
    @Expose
    public List<LstFeedLikeDisLikeCout> lstLikeDisLikeCout = null;

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("success")
    @Expose
    public Boolean success;

    public List<LstFeedLikeDisLikeCout> getLstFeedLikeDisLikeCout() {
        return lstFeedLikeDisLikeCout;
    }

    public List<LstFeedLikeDisLikeCout> getLstVideoLikeDisLikeCout() {
        return lstLikeDisLikeCout;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setLstFeedLikeDisLikeCout(List<LstFeedLikeDisLikeCout> lstFeedLikeDisLikeCout) {
        this.lstFeedLikeDisLikeCout = lstFeedLikeDisLikeCout;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }


}
