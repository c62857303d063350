/*
 * Holds the reaction state of one feed item: who posted it, whether the like and unlike flags are
 * set, and the two counts as text, keyed by a feed id. The constructor fills most fields, while
 * time and feedType are changed afterwards through their setters. Instances can travel through
 * Java serialization.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.model;

import java.io.Serializable;

public class FeedBlockData implements Serializable {
    private String userName;
    private String time;
    private boolean likeStatus;
    private boolean unlikeStatus;
    /**
     * Counts are kept as strings exactly as given, so a caller that changes them after a like or
     * unlike must parse and rewrite the text itself.
     */
    private String likeCount;
    private String unLikeCount;
    private int feedType;
    private String feedId;


    /**
     * Takes no time argument, so time is null until setTime is called.
     */
    public  FeedBlockData( String userName,boolean likeStatus,boolean unlikeStatus, String likeCount, String unLikeCount, String feedId) {

        this.userName = userName;
        this.feedType = feedType;
        this.likeStatus = likeStatus;
        this.unlikeStatus = unlikeStatus;
        this.likeCount = likeCount;
        this.unLikeCount = unLikeCount;
        this.feedId = feedId;
    }

    public String getFeedId() {
        return feedId;
    }

    public int getFeedType() {
        return feedType;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getTime() {
        return time;
    }

    public String getUnLikeCount() {
        return unLikeCount;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isLikeStatus() {
        return likeStatus;
    }

    public boolean isUnlikeStatus() {
        return unlikeStatus;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnLikeCount(String unLikeCount) {
        this.unLikeCount = unLikeCount;
    }

    public void setUnlikeStatus(boolean unlikeStatus) {
        this.unlikeStatus = unlikeStatus;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
