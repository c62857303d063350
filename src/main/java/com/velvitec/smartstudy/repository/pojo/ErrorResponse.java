package com.velvitec.smartstudy.repository.pojo;

import exam.support.libs.Expose;
import exam.support.libs.SerializedName;

/**
 * Gson model for a generic failure body. success stays false when the key is absent.
 */
public class ErrorResponse {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("success")
    @Expose
    public boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
