/*
 * Carries one video's description, views and image as strings, fixed at construction because only
 * getters are offered and no setter can replace them later.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model;

public class RelatedVideoModel {
    private String videoDesc;
    private String views;
    private String imgVideo;


    public RelatedVideoModel(String videoDesc,  String views, String imgVideo) {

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
