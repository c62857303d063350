/*
 * Holds one partner profile reply as Gson decodes it from JSON: each annotated field takes the
 * value of the key named in its @SerializedName, and the getters hand those values back unchanged.
 * The numeric and flag fields are primitives, so a key that is absent, or a JSON null, leaves them
 * at 0 or false rather than null, while every String field stays null in that case. Dates and
 * image paths are kept as raw strings, with no parsing or checking here.
 */
package com.velvitec.smartstudy.repository.pojo.rfuserprofile;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PartnerDetail {

    @Expose
    @SerializedName("IsSuccess")
    public boolean isSuccess;

    @Expose
    @SerializedName("Message")
    public String message;

    @Expose
    @SerializedName("PartnerID")
    public String partnerID;

    /**
     * status, clientTypeID, freeTrialDays and appVersion are int, so a JSON number that Gson
     * cannot read as an exact int, such as 2.5, makes the whole decode fail rather than being
     * rounded.
     */
    @Expose
    @SerializedName("Status")
    public int status;

    @Expose
    @SerializedName("ClientTypeID")
    public int clientTypeID;

    @Expose
    @SerializedName("FreeTrialDays")
    public int freeTrialDays;

    @Expose
    @SerializedName("ActivationDate")
    public String activationDate;

    /**
     * The key is spelled ExpieryDate, and the annotation value must match the JSON key exactly, or
     * Gson leaves this field null.
     */
    @Expose
    @SerializedName("ExpieryDate")
    public String expieryDate;

    @Expose
    @SerializedName("LicenceKey")
    public String licenceKey;

    @Expose
    @SerializedName("InstituteCode")
    public String instituteCode;

    @Expose
    @SerializedName("InstituteName")
    public String instituteName;

    @Expose
    @SerializedName("InstituteUserID")
    public String instituteUserID;

    @Expose
    @SerializedName("InstituteMobileNo")
    public String instituteMobileNo;

    @Expose
    @SerializedName("InstituteEmailId")
    public String instituteEmailId;

    @Expose
    @SerializedName("AppName")
    public String appName;

    @Expose
    @SerializedName("AppVersion")
    public int appVersion;

    @Expose
    @SerializedName("AppIconImagePath")
    public String appIconImagePath;

    @Expose
    @SerializedName("AppBrandingImagePath")
    public String appBrandingImagePath;

    /**
     * As with ExpieryDate, the key AppSreachIconImagePath must be kept exactly as the JSON spells
     * it for the field to be filled.
     */
    @Expose
    @SerializedName("AppSreachIconImagePath")
    public String appSreachIconImagePath;

    @Expose
    @SerializedName("SplashScreenImagePath")
    public String splashScreenImagePath;


    public String getActivationDate() {
        return activationDate;
    }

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

    public int getAppVersion() {
        return appVersion;
    }

    public int getClientTypeID() {
        return clientTypeID;
    }

    public String getExpieryDate() {
        return expieryDate;
    }

    public int getFreeTrialDays() {
        return freeTrialDays;
    }

    public String getInstituteCode() {
        return instituteCode;
    }

    public String getInstituteEmailId() {
        return instituteEmailId;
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

    public String getLicenceKey() {
        return licenceKey;
    }

    public String getMessage() {
        return message;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getSplashScreenImagePath() {
        return splashScreenImagePath;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
