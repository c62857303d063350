/*
 * Gson model of a login failure body: an error code and description, plus two flags about sessions
 * on other devices. A missing flag key deserializes to false, so an absent flag cannot be told
 * apart from an explicit false.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfLoginError {

    @SerializedName("error")
    @Expose
    public String error;
    @SerializedName("error_description")
    @Expose
    public String errorDescription;
    @SerializedName("isLoggedinFromOtherDevice")
    @Expose
    public boolean isLoggedinFromOtherDevice;
    @SerializedName("isUserActiveOnOtherDevice")
    @Expose
    public boolean isUserActiveOnOtherDevice;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public boolean isLoggedinFromOtherDevice() {
        return isLoggedinFromOtherDevice;
    }

    public boolean isUserActiveOnOtherDevice() {
        return isUserActiveOnOtherDevice;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * The setter names drop the "is" prefix but assign the is-prefixed fields.
     */
    public void setLoggedinFromOtherDevice(boolean loggedinFromOtherDevice) {
        isLoggedinFromOtherDevice = loggedinFromOtherDevice;
    }

    public void setUserActiveOnOtherDevice(boolean userActiveOnOtherDevice) {
        isUserActiveOnOtherDevice = userActiveOnOtherDevice;
    }
}
