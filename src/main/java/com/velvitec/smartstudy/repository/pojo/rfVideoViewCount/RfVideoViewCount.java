/*
 * Maps a three-key JSON object: Gson fills error, success and the count from the keys named in
 * @SerializedName, and callers read them through the getters. Each field is a wrapper type, so it
 * stays null when its key is absent.
 */
package com.velvitec.smartstudy.repository.pojo.rfVideoViewCount;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfVideoViewCount {
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("VideoViewCount")
    @Expose
    private Integer videoViewCount;

    public String getError() {
        return error;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Integer getVideoViewCount() {
        return videoViewCount;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setVideoViewCount(Integer videoViewCount) {
        this.videoViewCount = videoViewCount;
    }
}
