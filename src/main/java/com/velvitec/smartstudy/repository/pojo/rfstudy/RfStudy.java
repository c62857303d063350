/*
 * Top-level result of a study-screen request: textbook solutions, video groups, textbooks,
 * syllabus entries and trending videos, plus a success flag. Each list getter replaces a missing
 * list with a new empty ArrayList. Callers can therefore iterate without null checks, but anything
 * added to that substitute list is lost.
 */
package com.velvitec.smartstudy.repository.pojo.rfstudy;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class RfStudy {



    @SerializedName("TextBookSolution")
    @Expose
    public List<TextBookSolution> textBookSolution = null;

    @SerializedName("VideoList")
    @Expose
    public List<VideoList> videoList = null;

    @SerializedName("TextBook")
    @Expose
    public List<TextBook> textBook = null;

    @SerializedName("SyllabusList")
    @Expose
    public List<SyllabusList> syllabusList = null;

    @SerializedName("TrendingVideos")
    @Expose
    public List<TrendingVideo> trendingVideos = null;



    /**
     * Primitive, so an absent key reads as false.
     */
    @SerializedName("success")
    @Expose
    public boolean success;

    /**
     * Explicit no-arg constructor, which Gson calls to create the object before it sets the
     * fields.
     */
    public RfStudy() {
    }

    public List<SyllabusList> getSyllabusList() {
        return syllabusList == null ? new ArrayList<>() : syllabusList;
    }

    public List<TextBook> getTextBook() {
        return textBook == null ? new ArrayList<>() : textBook;
    }

    public List<TextBookSolution> getTextBookSolution() {
        return textBookSolution == null ? new ArrayList<>() : textBookSolution;
    }

    public List<TrendingVideo> getTrendingVideos() {
        return trendingVideos == null ? new ArrayList<>() : trendingVideos;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<VideoList> getVideoList() {
        return videoList == null ? new ArrayList<>() : videoList;
    }
}
