/*
 * Models one chapter in a subject's video listing: the chapter's id and name from the payload,
 * plus its nested list of video entries. subjectID is not read from the JSON and must be set by
 * the caller.
 */
package com.velvitec.smartstudy.repository.pojo.rfchaptertitle;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ListVideosListBySubjectTitle {

    @SerializedName("ChapterID")
    @Expose
    public String chapterID;
    @SerializedName("ChapterName")
    @Expose
    public String  chapName;
    /**
     * Has no SerializedName, so it stays null after parsing until setSubjectID is called.
     */
    private String subjectID;
    @SerializedName("ListVideoURLInfomember")
    @Expose
    public List<ListVideoURLInfomemberTitle> videoListModels = null;

    public String getChapName() {
        return chapName;
    }

    public String getChapterID() {
        return chapterID;
    }

    public String getSubjectID() {
        return subjectID;
    }

    /**
     * Returns the stored list itself, so changes made to it show up in this object.
     */
    public List<ListVideoURLInfomemberTitle> getVideoListModels() {
        return videoListModels;
    }

    public void setChapName(String chapName) {
        this.chapName = chapName;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public void setVideoListModels(List<ListVideoURLInfomemberTitle> videoListModels) {
        this.videoListModels = videoListModels;
    }

}
