package com.velvitec.smartstudy.repository.RfSendOtpMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to sending or resending the mobile verification OTP; type is "success" or "error".
 */
public class RfOtpMsg {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply lacks the field; "success".equals(type) stays null-safe.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

}
