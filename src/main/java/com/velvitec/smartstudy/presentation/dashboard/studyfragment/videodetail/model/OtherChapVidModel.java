/*
 * Keeps a video entry's description, view string and image string, stored by the constructor and
 * returned unchanged by the getters, with no way to change them afterward.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model;

public class OtherChapVidModel {
    private String videoDesc;
    private String views;
    private String imgVideo;

    public OtherChapVidModel(String videoDesc, String views, String imgVideo) {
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
