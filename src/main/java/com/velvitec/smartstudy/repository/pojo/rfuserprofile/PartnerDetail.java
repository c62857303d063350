package com.velvitec.smartstudy.repository.pojo.rfuserprofile;

import exam.support.Alias;
import exam.support.annotation.Mapped;

public class PartnerDetail {

    @Mapped
    @Alias("IsSuccess")
    public boolean isSuccess;

    @Mapped
    @Alias("Message")
    public String message;

    @Mapped
    @Alias("PartnerID")
    public String partnerID;

    /**
     * Primitive ints and the boolean default to 0 or false when a key is absent, so a missing
     * value cannot be told apart from a real zero or false.
     */
    @Mapped
    @Alias("Status")
    public int status;

    @Mapped
    @Alias("ClientTypeID")
    public int clientTypeID;

    @Mapped
    @Alias("FreeTrialDays")
    public int freeTrialDays;

    @Mapped
    @Alias("ActivationDate")
    public String activationDate;

    /**
     * The alias spelling "ExpieryDate" is the key being matched, so correcting it here alone would
     * stop this field from being filled.
     */
    @Mapped
    @Alias("ExpieryDate")
    public String expieryDate;

    @Mapped
    @Alias("LicenceKey")
    public String licenceKey;

    @Mapped
    @Alias("InstituteCode")
    public String instituteCode;

    @Mapped
    @Alias("InstituteName")
    public String instituteName;

    @Mapped
    @Alias("InstituteUserID")
    public String instituteUserID;

    @Mapped
    @Alias("InstituteMobileNo")
    public String instituteMobileNo;

    @Mapped
    @Alias("InstituteEmailId")
    public String instituteEmailId;

    @Mapped
    @Alias("AppName")
    public String appName;

    @Mapped
    @Alias("AppVersion")
    public int appVersion;

    @Mapped
    @Alias("AppIconImagePath")
    public String appIconImagePath;

    @Mapped
    @Alias("AppBrandingImagePath")
    public String appBrandingImagePath;

    /**
     * The alias "AppSreachIconImagePath" is matched as written; keep it in step with the source
     * key rather than the usual spelling.
     */
    @Mapped
    @Alias("AppSreachIconImagePath")
    public String appSreachIconImagePath;

    @Mapped
    @Alias("SplashScreenImagePath")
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

    /**
     * Named isSuccess rather than getIsSuccess, following the boolean getter pattern for the field
     * of the same name.
     */
    public boolean isSuccess() {
        return isSuccess;
    }
}
