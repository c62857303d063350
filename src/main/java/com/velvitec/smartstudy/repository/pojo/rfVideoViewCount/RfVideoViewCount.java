package com.velvitec.smartstudy.repository.pojo.rfVideoViewCount;

import exam.support.Alias;
import exam.support.annotations.Exposed;

public class RfVideoViewCount {
    @Alias("error")
    @Exposed
    private String error;
    @Alias("success")
    @Exposed
    private Boolean success;
    @Alias("VideoViewCount")
    @Exposed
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
