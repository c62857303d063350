/*
 * Holds the parsed reply to a single-device login check. Gson fills the four private fields from
 * the keys named in each @SerializedName, and callers read them back through the getters. Every
 * field is a wrapper type, so a key missing from the reply leaves its field null rather than
 * false.
 */
package com.velvitec.smartstudy.repository.pojo.rfsingledevicelogin;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfSingleDevicelogin {

    @SerializedName("isLoggedinFromOtherDevice")
    @Expose
    private Boolean isLoggedinFromOtherDevice;
    @SerializedName("isUserActiveOnOtherDevice")
    @Expose
    private Boolean isUserActiveOnOtherDevice;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply lacks this key, so unboxing it directly in a condition throws
     * NullPointerException; Boolean.TRUE.equals treats a missing value as false.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getIsLoggedinFromOtherDevice() {
        return isLoggedinFromOtherDevice;
    }

    public Boolean getIsUserActiveOnOtherDevice() {
        return isUserActiveOnOtherDevice;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setIsLoggedinFromOtherDevice(Boolean isLoggedinFromOtherDevice) {
        this.isLoggedinFromOtherDevice = isLoggedinFromOtherDevice;
    }

    public void setIsUserActiveOnOtherDevice(Boolean isUserActiveOnOtherDevice) {
        this.isUserActiveOnOtherDevice = isUserActiveOnOtherDevice;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
