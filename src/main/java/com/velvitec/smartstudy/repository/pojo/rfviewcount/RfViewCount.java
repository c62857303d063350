/*
 * Holds one server reply that Gson fills from JSON, pairing a view count with error, message and
 * success fields; the getters and setters only read and write those fields.
 */
package com.velvitec.smartstudy.repository.pojo.rfviewcount;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfViewCount {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("FeedViewCount")
    @Expose
    private Integer feedViewCount;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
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
