package com.velvitec.smartstudy.repository.pojo.rfsingledevicelogin;

import exam.support.sd2;
import exam.support.sh0;

/**
 * Every field is a boxed Boolean or String, so any of them can be null when the value was never
 * set, and callers must check before unboxing.
 */
public class RfSingleDevicelogin {

    @sd2("isLoggedinFromOtherDevice")
    @sh0
    private Boolean isLoggedinFromOtherDevice;
    @sd2("isUserActiveOnOtherDevice")
    @sh0
    private Boolean isUserActiveOnOtherDevice;
    @sd2("message")
    @sh0
    private String message;
    @sd2("success")
    @sh0
    private Boolean success;

    /**
     * Returns null rather than false when unset, so a plain if on it can throw on unboxing.
     */
    public Boolean getIsLoggedinFromOtherDevice() {
        return isLoggedinFromOtherDevice;
    }

    public Boolean getIsUserActiveOnOtherDevice() {
        return isUserActiveOnOtherDevice;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Same null rule as the other Boolean getters.
     */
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
