/*
 * Gson target for the token reply: the access token with its type and lifetime, the user's name,
 * roles and profile, flags about sessions on other devices, and three lists of modules and
 * textbooks. Scalar fields are private with getters and setters, while the three lists are public
 * fields as well. Each member is a plain read or write of one field, so nothing is checked or
 * derived here, and any value may be null when its key is missing.
 */
package com.velvitec.smartstudy.repository.pojo.rftoken;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfToken{

    /**
     * Stored exactly as received; nothing here validates or trims it.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    /**
     * Boxed Integer, null if absent; it is a count only, and nothing here records when the token
     * was received.
     */
    @SerializedName("expires_in")
    @Expose
    private Integer expiresIn;
    @SerializedName("userName")
    @Expose
    private String userName;
    /**
     * Held as one String, so any splitting into several roles is up to the caller.
     */
    @SerializedName("roles")
    @Expose
    private String roles;
    @SerializedName("isUserActiveOnOtherDevice")
    @Expose
    private Boolean isUserActiveOnOtherDevice;
    @SerializedName("isLoggedinFromOtherDevice")
    @Expose
    private Boolean isLoggedinFromOtherDevice;
    @SerializedName("userProfile")
    @Expose
    private RfUserProfileData userProfile;
    /**
     * These lists start as null, so a reply without the key leaves null rather than an empty list.
     */
    @SerializedName("CCSModules")
    @Expose
    public List<CCSModule> cCSModules = null;
    @SerializedName("data_textBookPdf")
    @Expose
    public List<DataTextBookPdf> dataTextBookPdf = null;
    @SerializedName("data_textBookMaster")
    @Expose
    public List<DataTextBookMaster> dataTextBookMaster = null;

    public String getAccessToken() {
        return accessToken;
    }

    public List<DataTextBookMaster> getDataTextBookMaster() {
        return dataTextBookMaster;
    }

    public List<DataTextBookPdf> getDataTextBookPdf() {
        return dataTextBookPdf;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public Boolean getIsLoggedinFromOtherDevice() {
        return isLoggedinFromOtherDevice;
    }

    public Boolean getIsUserActiveOnOtherDevice() {
        return isUserActiveOnOtherDevice;
    }

    public String getRoles() {
        return roles;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUserName() {
        return userName;
    }

    public RfUserProfileData getUserProfile() {
        return userProfile;
    }

    /**
     * The lower-case c after get matches the field name cCSModules.
     */
    public List<CCSModule> getcCSModules() {
        return cCSModules;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDataTextBookMaster(List<DataTextBookMaster> dataTextBookMaster) {
        this.dataTextBookMaster = dataTextBookMaster;
    }

    public void setDataTextBookPdf(List<DataTextBookPdf> dataTextBookPdf) {
        this.dataTextBookPdf = dataTextBookPdf;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setIsLoggedinFromOtherDevice(Boolean isLoggedinFromOtherDevice) {
        this.isLoggedinFromOtherDevice = isLoggedinFromOtherDevice;
    }

    public void setIsUserActiveOnOtherDevice(Boolean isUserActiveOnOtherDevice) {
        this.isUserActiveOnOtherDevice = isUserActiveOnOtherDevice;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserProfile(RfUserProfileData userProfile) {
        this.userProfile = userProfile;
    }

    public void setcCSModules(List<CCSModule> cCSModules) {
        this.cCSModules = cCSModules;
    }
}
