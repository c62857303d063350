/*
 * Top level of a video-list reply: a success flag plus the JSON array under key data, decoded into
 * series groups that each hold their own video entries.
 */
package com.velvitec.smartstudy.repository.pojo.rfvideodetails;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfVideoDetails {

    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * Left null when data is absent, so callers must check before iterating; success is a boxed
     * Boolean and is likewise null when its key is missing.
     */
    @Expose
    @SerializedName("data")
    private List<ListVideosListBySubject> listVideosListBySubject = null;

    public List<ListVideosListBySubject> getListVideosListBySubject() {
        return listVideosListBySubject;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setListVideosListBySubject(List<ListVideosListBySubject> listVideosListBySubject) {
        this.listVideosListBySubject = listVideosListBySubject;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
