/*
 * Pairs a video reference with its title. Both come from the constructor and can be replaced later
 * through setters, and the pair can be sent through Java serialization.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.model;

import java.io.Serializable;

public class MultipleVideo implements Serializable {

    private String stVideo;
    private String title;

    public MultipleVideo(String stVideo, String title) {
        this.stVideo = stVideo;
        this.title = title;
    }

    public String getStVideo() {
        return stVideo;
    }

    public String getTitle() {
        return title;
    }

    public void setStVideo(String stVideo) {
        this.stVideo = stVideo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
