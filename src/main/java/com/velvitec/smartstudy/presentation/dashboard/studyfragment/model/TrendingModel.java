/*
 * Holds one trending video row with no setters: a description, an image reference that
 * TrendingAdapter passes to Glide, and a view count shown with a "k Views" suffix.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.model;

public class TrendingModel {
    private String videoDesc;
    private String imgVideo;
    private int views;

    public TrendingModel(String videoDesc, String imgVideo, int views) {
        this.videoDesc = videoDesc;
        this.imgVideo = imgVideo;
        this.views = views;
    }

    public String getImgVideo() {
        return imgVideo;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public int getViews() {
        return views;
    }
}
