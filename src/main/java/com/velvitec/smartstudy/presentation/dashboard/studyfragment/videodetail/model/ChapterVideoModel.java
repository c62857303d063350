/*
 * Holds one video entry as description, view text and image string; the constructor stores them
 * once and, with no setters, the getters can only read them back.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model;

public class ChapterVideoModel {
    private String videoDesc;
    private String views;
    private String imgVideo;


    public ChapterVideoModel(String videoDesc, String views, String imgVideo) {

        this.videoDesc = videoDesc;
        this.views = views;
        this.imgVideo = imgVideo;
    }

    public String getImgVideo() {
        return imgVideo;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public String getViews() {
        return views;
    }
}
