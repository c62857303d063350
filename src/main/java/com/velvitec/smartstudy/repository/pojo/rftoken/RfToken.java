package com.velvitec.smartstudy.repository.pojo.rftoken;

import exam.support.Alias;
import exam.support.json.Exposed;

import java.util.List;

/**
 * Login token response; the aliases mix snake case, camel case and Pascal case keys, each copied
 * from the payload, so none may be normalised.
 */
public class RfToken{

    @Alias("access_token")
    @Exposed
    private String accessToken;
    @Alias("token_type")
    @Exposed
    private String tokenType;
    /**
     * Boxed so an absent value is null rather than zero.
     */
    @Alias("expires_in")
    @Exposed
    private Integer expiresIn;
    @Alias("userName")
    @Exposed
    private String userName;
    /**
     * Kept as the single string the payload sends, not split into a list.
     */
    @Alias("roles")
    @Exposed
    private String roles;
    @Alias("isUserActiveOnOtherDevice")
    @Exposed
    private Boolean isUserActiveOnOtherDevice;
    @Alias("isLoggedinFromOtherDevice")
    @Exposed
    private Boolean isLoggedinFromOtherDevice;
    @Alias("userProfile")
    @Exposed
    private RfUserProfileData userProfile;
    /**
     * Unlike the private fields, the three lists are public and can also be set directly,
     * bypassing their setters.
     */
    @Alias("CCSModules")
    @Exposed
    public List<CCSModule> cCSModules = null;
    @Alias("data_textBookPdf")
    @Exposed
    public List<DataTextBookPdf> dataTextBookPdf = null;
    @Alias("data_textBookMaster")
    @Exposed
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
     * The lower-case c after get and set follows the field name cCSModules; renaming changes how
     * bean-style tools see this property.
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
