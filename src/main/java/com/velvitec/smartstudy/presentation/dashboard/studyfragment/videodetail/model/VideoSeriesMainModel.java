/*
 * Groups a video series: a name, a group code, a chapter id and a subject id, plus the list of
 * VideoSeriesModel entries in it, all filled through setters after the no-argument constructor.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model;

import java.util.ArrayList;

public class VideoSeriesMainModel {
    /**
     * The four string fields start as empty strings, so their getters return "" rather than null
     * until a setter replaces them.
     */
    private String VideoSeriesName = "";
    private String VideoGroupCode = "";
    private String videoSeriesChapterID = "";
    private String videoSeriesSubjectID = "";
    /**
     * No initializer: getVideoSeriesModels returns null until setVideoSeriesModels runs, and
     * afterward returns the very list passed in, so changes to it are seen through both
     * references.
     */
    private ArrayList<VideoSeriesModel> videoSeriesModels;

    public String getVideoGroupCode() {
        return VideoGroupCode;
    }

    public String getVideoSeriesChapterID() {
        return videoSeriesChapterID;
    }

    public ArrayList<VideoSeriesModel> getVideoSeriesModels() {
        return videoSeriesModels;
    }

    public String getVideoSeriesName() {
        return VideoSeriesName;
    }

    public String getVideoSeriesSubjectID() {
        return videoSeriesSubjectID;
    }

    public void setVideoGroupCode(String videoGroupCode) {
        VideoGroupCode = videoGroupCode;
    }

    public void setVideoSeriesChapterID(String videoSeriesChapterID) {
        this.videoSeriesChapterID = videoSeriesChapterID;
    }

    public void setVideoSeriesModels(ArrayList<VideoSeriesModel> videoSeriesModels) {
        this.videoSeriesModels = videoSeriesModels;
    }

    public void setVideoSeriesName(String videoSeriesName) {
        VideoSeriesName = videoSeriesName;
    }

    public void setVideoSeriesSubjectID(String videoSeriesSubjectID) {
        this.videoSeriesSubjectID = videoSeriesSubjectID;
    }
}
