package com.velvitec.smartstudy.repository.pojo.rfVerifyOtpMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the mobile OTP check; type is "success" when the OTP matches.
 */
public class RfVerifyMsgOtp {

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
