/*
 * Groups the video entries of one series: Gson fills the entry list from ListVideoURLInfomember
 * plus the series name and group code, while the chapter and subject IDs carry no annotation and
 * start as empty strings, so their getters return "" rather than null until set.
 */
package com.velvitec.smartstudy.repository.pojo.rfvideodetails;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ListVideosListBySubject {

    /**
     * Stays null if the key is missing, so callers must check before iterating.
     * getListVideoURLInfomember and getVideoSeriesModels both return this same list object, and
     * setVideoSeriesModels replaces it.
     */
    @Expose
    @SerializedName("ListVideoURLInfomember")
    private List<ListVideoURLInfomember> listVideoURLInfomember = null;

    private String videoSeriesChapterID = "";

    private String videoSeriesSubjectID = "";

    @Expose
    @SerializedName("VideoSeriesName")
    private String VideoSeriesName;

    @Expose
    @SerializedName("VideoGroupCode")
    private String VideoGroupCode;


    public List<ListVideoURLInfomember> getListVideoURLInfomember() {
        return listVideoURLInfomember;
    }

    public String getVideoGroupCode() {
        return VideoGroupCode;
    }

    public String getVideoSeriesChapterID() {
        return videoSeriesChapterID;
    }

    public List<ListVideoURLInfomember> getVideoSeriesModels() {
        return listVideoURLInfomember;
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

    /**
     * Accepts only an ArrayList, though the field and both getters use List; the reference passed
     * in is stored as is, so later changes to that list show through this object.
     */
    public void setVideoSeriesModels(ArrayList<ListVideoURLInfomember> listVideoURLInfomember) {
        this.listVideoURLInfomember = listVideoURLInfomember;
    }

    public void setVideoSeriesName(String videoSeriesName) {
        VideoSeriesName = videoSeriesName;
    }

    public void setVideoSeriesSubjectID(String videoSeriesSubjectID) {
        this.videoSeriesSubjectID = videoSeriesSubjectID;
    }

}
