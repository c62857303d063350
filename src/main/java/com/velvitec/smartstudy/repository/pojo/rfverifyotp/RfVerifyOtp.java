/*
 * Decodes an OTP check reply into a message and a success flag; success is a boxed Boolean, so it
 * is null when its key is absent.
 */
package com.velvitec.smartstudy.repository.pojo.rfverifyotp;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfVerifyOtp {

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("success")
    public Boolean success;

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
}
