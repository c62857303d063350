/*
 * Gson model of the sign-up or login response: token data, registration and other-device flags,
 * the nested RfSignUpUserProfile, and lists of textbooks, textbook PDFs and content modules. The
 * three lists are typed with the rftoken classes, not this package's classes of the same names, so
 * Gson builds rftoken objects and any change to those element fields belongs in those classes.
 * Gson writes the fields directly by reflection, so the getter and setter pairs serve other code.
 */
package com.velvitec.smartstudy.repository.pojo.rfsignup;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfSignUp {

    @SerializedName(value = "access_token")
    @Expose
    private String accessToken;
    @SerializedName(value = "token_type")
    @Expose
    private String tokenType;
    /**
     * Held as a String even though it carries a count: Gson reads a JSON number into it as text,
     * for example 3600 becomes "3600", so arithmetic needs Integer.parseInt first.
     */
    @SerializedName(value = "expires_in")
    @Expose
    private String expiresIn;
    @SerializedName(value = "userName")
    @Expose
    private String userName;
    /**
     * This flag and the two other-device flags are boxed, so their getters return null when the
     * key is absent, and unboxing them without a check throws.
     */
    @SerializedName(value = "hashRegistred")
    @Expose
    private Boolean hashRegistred;
    @SerializedName(value = "roles")
    @Expose
    private String roles;
    @SerializedName(value = "isLoggedinFromOtherDevice")
    @Expose
    private Boolean isLoggedinFromOtherDevice;
    @SerializedName(value = "isUserActiveOnOtherDevice")
    @Expose
    private Boolean isUserActiveOnOtherDevice;

    /**
     * Parsed as a nested object; a missing or JSON-null key leaves it null, so a call such as
     * getUserProfile().getName() needs a guard.
     */
    @SerializedName(value = "userProfile")
    @Expose
    private RfSignUpUserProfile userProfile;

    /**
     * Public and also behind accessors; null rather than empty when the key is missing, so iterate
     * only after a null check.
     */
    @SerializedName(value = "data_textBookMaster")
    @Expose
    public List<com.velvitec.smartstudy.repository.pojo.rftoken.DataTextBookMaster> dataTextBookMaster = null;

    @Expose
    @SerializedName(value = "data_textBookPdf")
    public List<com.velvitec.smartstudy.repository.pojo.rftoken.DataTextBookPdf> dataTextBookPdf = null;

    /**
     * The field name starts with a lower-case c, which is why the accessors are named
     * getcCSModules and setcCSModules.
     */
    @SerializedName(value = "CCSModules")
    @Expose
    public List<com.velvitec.smartstudy.repository.pojo.rftoken.CCSModule> cCSModules = null;

    public String getAccessToken() {
        return accessToken;
    }

    public List<com.velvitec.smartstudy.repository.pojo.rftoken.DataTextBookMaster> getDataTextBookMaster() {
        return dataTextBookMaster;
    }

    public List<com.velvitec.smartstudy.repository.pojo.rftoken.DataTextBookPdf> getDataTextBookPdf() {
        return dataTextBookPdf;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public Boolean getHashRegistred() {
        return hashRegistred;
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

    public RfSignUpUserProfile getUserProfile() {
        return userProfile;
    }

    public List<com.velvitec.smartstudy.repository.pojo.rftoken.CCSModule> getcCSModules() {
        return cCSModules;
    }

    /**
     * Each setter stores the given value as is, with no copy or check, so a list passed in stays
     * shared with the caller.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDataTextBookMaster(List<com.velvitec.smartstudy.repository.pojo.rftoken.DataTextBookMaster> dataTextBookMaster) {
        this.dataTextBookMaster = dataTextBookMaster;
    }

    public void setDataTextBookPdf(List<com.velvitec.smartstudy.repository.pojo.rftoken.DataTextBookPdf> dataTextBookPdf) {
        this.dataTextBookPdf = dataTextBookPdf;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setHashRegistred(Boolean hashRegistred) {
        this.hashRegistred = hashRegistred;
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

    public void setUserProfile(RfSignUpUserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public void setcCSModules(List<com.velvitec.smartstudy.repository.pojo.rftoken.CCSModule> cCSModules) {
        this.cCSModules = cCSModules;
    }
}
