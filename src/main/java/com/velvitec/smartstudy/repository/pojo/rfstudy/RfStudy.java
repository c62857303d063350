package com.velvitec.smartstudy.repository.pojo.rfstudy;

import exam.support.sd2;
import exam.support.sh0;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list getter returns a new empty list while its field is null. Items added to that result
 * are lost, so assign the field directly to keep changes.
 */
public class RfStudy {



    @sd2("TextBookSolution")
    @sh0
    public List<TextBookSolution> textBookSolution = null;

    @sd2("VideoList")
    @sh0
    public List<VideoList> videoList = null;

    @sd2("TextBook")
    @sh0
    public List<TextBook> textBook = null;

    @sd2("SyllabusList")
    @sh0
    public List<SyllabusList> syllabusList = null;

    @sd2("TrendingVideos")
    @sh0
    public List<TrendingVideo> trendingVideos = null;



    /**
     * Primitive, so an absent value reads as false.
     */
    @sd2("success")
    @sh0
    public boolean success;

    public RfStudy() {
    }

    /**
     * The same null-to-empty rule applies to every list getter in this class.
     */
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
