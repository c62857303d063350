package com.velvitec.smartstudy.repository.pojo.rfdeletcomment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to deleting a comment, a post image or a comment image.
 */
public class RfDeleteComment {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

}
