/*
 * Holds the institute record returned for an institute code, as parsed by Gson. It covers app
 * branding and icon image paths, app name and version, trial length, institute contact and ID
 * fields, a payment page link, status, message and a success flag. All fields are private and
 * reached through accessors, and RfInstitudeCode wraps one Datum under its data key. A field whose
 * key is missing stays null, including the Integer ones, so unboxing them needs a null check.
 */
package com.velvitec.smartstudy.repository.pojo.rfinstitudecode;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Datum {


    /**
     * The image path fields are stored as the strings parsed; nothing here resolves or loads them.
     */
    @SerializedName("AppBrandingImagePath")
    @Expose
    private String appBrandingImagePath;

    @SerializedName("AppIconImagePath")
    @Expose
    private String appIconImagePath;

    @SerializedName("AppName")
    @Expose
    private String appName;

    /**
     * The key string must match the payload key character for character; renaming the Java field
     * is harmless, but editing this string breaks the mapping.
     */
    @SerializedName("AppSreachIconImagePath")
    @Expose
    private String appSreachIconImagePath;

    /**
     * appVersion and freeTrialDays are Integer, so they are null rather than 0 when absent, and
     * comparing getAppVersion() against an int throws NullPointerException in that case.
     */
    @SerializedName("AppVersion")
    @Expose
    private Integer appVersion;

    @SerializedName("FreeTrialDays")
    @Expose
    private Integer freeTrialDays;

    @SerializedName("InstituteCode")
    @Expose
    private String instituteCode;

    @SerializedName("InstituteEmailID")
    @Expose
    private String instituteEmailID;


    /**
     * Starts with a capital letter; it has a getter but no setter, so only deserialization or
     * reflection assigns it.
     */
    @SerializedName("InstituteID")
    @Expose
    private String InstituteID;

    @SerializedName("InstituteMobileNo")
    @Expose
    private String instituteMobileNo;

    @SerializedName("InstituteName")
    @Expose
    private String instituteName;

    @SerializedName("InstituteUserID")
    @Expose
    private String instituteUserID;

    /**
     * Read by both getIsSuccess and getSuccess, which return the same Boolean, possibly null.
     */
    @SerializedName("IsSuccess")
    @Expose
    private Boolean isSuccess;

    /**
     * message and status are plain strings from the payload; nothing here checks or parses them.
     */
    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("PartnerID")
    @Expose
    private String partnerID;

    /**
     * Also capitalized; setRazorPageLink assigns it without this because the parameter name
     * differs in case.
     */
    @SerializedName("RazorPageLink")
    @Expose
    private String RazorPageLink;

    @SerializedName("SplashScreenImagePath")
    @Expose
    private String splashScreenImagePath;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("UpdatedDateTimeText")
    @Expose
    private String updatedDateTimeText;

    public String getAppBrandingImagePath() {
        return appBrandingImagePath;
    }

    public String getAppIconImagePath() {
        return appIconImagePath;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppSreachIconImagePath() {
        return appSreachIconImagePath;
    }

    public Integer getAppVersion() {
        return appVersion;
    }

    public Integer getFreeTrialDays() {
        return freeTrialDays;
    }

    public String getInstituteCode() {
        return instituteCode;
    }

    public String getInstituteEmailID() {
        return instituteEmailID;
    }

    public String getInstituteID() {
        return InstituteID;
    }

    public String getInstituteMobileNo() {
        return instituteMobileNo;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getInstituteUserID() {
        return instituteUserID;
    }

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getRazorPageLink() {
        return RazorPageLink;
    }

    public String getSplashScreenImagePath() {
        return splashScreenImagePath;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the same field as getIsSuccess, so both stay in step with setIsSuccess.
     */
    public Boolean getSuccess() {
        return isSuccess;
    }

    public String getUpdatedDateTimeText() {
        return updatedDateTimeText;
    }

    public void setAppBrandingImagePath(String appBrandingImagePath) {
        this.appBrandingImagePath = appBrandingImagePath;
    }

    public void setAppIconImagePath(String appIconImagePath) {
        this.appIconImagePath = appIconImagePath;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSreachIconImagePath(String appSreachIconImagePath) {
        this.appSreachIconImagePath = appSreachIconImagePath;
    }

    public void setAppVersion(Integer appVersion) {
        this.appVersion = appVersion;
    }

    public void setFreeTrialDays(Integer freeTrialDays) {
        this.freeTrialDays = freeTrialDays;
    }

    public void setInstituteCode(String instituteCode) {
        this.instituteCode = instituteCode;
    }

    public void setInstituteEmailID(String instituteEmailID) {
        this.instituteEmailID = instituteEmailID;
    }

    public void setInstituteMobileNo(String instituteMobileNo) {
        this.instituteMobileNo = instituteMobileNo;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public void setInstituteUserID(String instituteUserID) {
        this.instituteUserID = instituteUserID;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public void setRazorPageLink(String razorPageLink) {
        RazorPageLink = razorPageLink;
    }

    public void setSplashScreenImagePath(String splashScreenImagePath) {
        this.splashScreenImagePath = splashScreenImagePath;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedDateTimeText(String updatedDateTimeText) {
        this.updatedDateTimeText = updatedDateTimeText;
    }
}
