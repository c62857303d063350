package com.velvitec.smartstudy.repository.pojo.rfviewcount;

import exam.support.sd2;
import exam.support.sh0;

/**
 * Response body of the feed view-count call; every field is boxed, so any value missing from the
 * response stays null rather than defaulting to zero or false.
 */
public class RfViewCount {

    @sd2("error")
    @sh0
    private String error;
    /**
     * The key is capitalised, unlike the other keys, and must keep this exact spelling to be
     * filled.
     */
    @sd2("FeedViewCount")
    @sh0
    private Integer feedViewCount;
    @sd2("message")
    @sh0
    private String message;
    @sd2("success")
    @sh0
    private Boolean success;

    public String getError() {
        return error;
    }

    public Integer getFeedViewCount() {
        return feedViewCount;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFeedViewCount(Integer feedViewCount) {
        this.feedViewCount = feedViewCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
