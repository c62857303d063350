/*
 * Gson model of a login result carrying the token, user and school IDs, the display name, a nested
 * FormMessage and two other-device session flags. Apart from formMessage and those two flags,
 * which have accessors, callers read these values as public fields.
 */
package com.velvitec.smartstudy.repository.pojo.rfsignup;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Result {

    @Expose
    @SerializedName(value = "access_token")
    public String accessToken;
    @Expose
    @SerializedName(value = "token_type")
    public String tokenType;
    @Expose
    @SerializedName(value = "userid")
    public String userId;
    @Expose
    @SerializedName(value = "Mobile")
    public String mobileNo;
    @Expose
    @SerializedName(value = "MediumID")
    public String mediumID;
    @Expose
    @SerializedName(value = "BoardID")
    public String boardID;
    @Expose
    @SerializedName(value = "ClassID")
    public String classID;
    @Expose
    @SerializedName(value = "Name")
    public String name;
    /**
     * The field name starts upper-case, but only the annotation value is matched against the JSON,
     * so renaming the field leaves parsing unchanged.
     */
    @Expose
    @SerializedName(value = "InstituteID")
    public String InstituteID;
    @Expose
    @SerializedName(value = "hashRegistred")
    public Boolean hashRegistred;
    @Expose
    @SerializedName(value = "userName")
    public String userName;
    @SerializedName(value = "FormMessage")
    @Expose
    public FormMessage formMessage;
    /**
     * Primitive, unlike the boxed hashRegistred: a missing key reads as false, never null.
     */
    @SerializedName(value = "isLoggedinFromOtherDevice")
    @Expose
    public boolean isLogeedinFromOtherDevice;
    @SerializedName(value = "isUserActiveOnOtherDevice")
    @Expose
    public boolean isUserActiveOnOtherDevice;

    public FormMessage getFormMessage() {
        return formMessage;
    }

    public boolean isLogeedinFromOtherDevice() {
        return isLogeedinFromOtherDevice;
    }

    public boolean isUserActiveOnOtherDevice() {
        return isUserActiveOnOtherDevice;
    }

    /**
     * These setters overwrite the parsed values, so any later reader of the flags sees the changed
     * state.
     */
    public void setLogeedinFromOtherDevice(boolean logeedinFromOtherDevice) {
        isLogeedinFromOtherDevice = logeedinFromOtherDevice;
    }

    public void setUserActiveOnOtherDevice(boolean userActiveOnOtherDevice) {
        isUserActiveOnOtherDevice = userActiveOnOtherDevice;
    }
}
