/*
 * Gson maps an activation response onto this model. A top-level success flag and message wrap a
 * nested Data object that carries the institute's licence, app branding and trial details. Fields
 * are public and also readable through getters, and no setters exist, so values come only from
 * deserialization or direct field assignment. The JSON key for each field is fixed by its
 * @SerializedName, so renaming a Java field does not change the wire format.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationKey {

    /**
     * A missing or null data key leaves this null, so callers must check getData() before reading
     * nested values.
     */
    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * A missing key leaves this primitive at false, which looks the same as an explicit false.
     */
    @SerializedName("success")
    @Expose
    public boolean success;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Holds the payload under the data key. Its keys are PascalCase, unlike the lowercase keys of
     * the outer object.
     */
    public class Data {

            @SerializedName("ActivationDate")
            @Expose
            public String activationDate;
            @SerializedName("AppBrandingImagePath")
            @Expose
            public String appBrandingImagePath;
            @SerializedName("AppIconImagePath")
            @Expose
            public String appIconImagePath;
            @SerializedName("AppName")
            @Expose
            public String appName;
            @SerializedName("AppSreachIconImagePath")
            @Expose
            public String appSreachIconImagePath;
            /**
             * AppVersion, ClientTypeID, FreeTrialDays and Status are primitive ints, so each reads
             * as 0 when its key is absent.
             */
            @SerializedName("AppVersion")
            @Expose
            public int appVersion;
            @SerializedName("ClientTypeID")
            @Expose
            public int clientTypeID;
            /**
             * Dates stay as raw strings and are not parsed here, so their format is whatever the
             * server sends.
             */
            @SerializedName("ExpieryDate")
            @Expose
            public String expieryDate;
            @SerializedName("FreeTrialDays")
            @Expose
            public int freeTrialDays;
            @SerializedName("InstituteCode")
            @Expose
            public String instituteCode;
            /**
             * This key and the next differ only in the case of the final letter. Gson matches keys
             * case-sensitively, so only the field whose spelling matches the response is filled
             * and the other stays null.
             */
            @SerializedName("InstituteEmailID")
            @Expose
            public String instituteEmailID;
            @SerializedName("InstituteEmailId")
            @Expose
            public String instituteEmailId;

            /**
             * Unlike its neighbours this field is private, so getInstituteID() is the only way to
             * read it from outside the class.
             */
            @SerializedName("InstituteID")
            @Expose
            private String InstituteID;

            @SerializedName("InstituteMobileNo")
            @Expose
            public String instituteMobileNo;
            @SerializedName("InstituteName")
            @Expose
            public String instituteName;
             @SerializedName("InstituteUserID")
            @Expose
            public String instituteUserID;
            /**
             * This flag is filled from the nested IsSuccess key, separately from the outer success
             * key, so the two values can differ.
             */
            @SerializedName("IsSuccess")
            @Expose
            public boolean isSuccess;
            @SerializedName("LicenceKey")
            @Expose
            public String licenceKey;
            @SerializedName("Message")
            @Expose
            public String message;
            @SerializedName("PartnerID")
            @Expose
            public String partnerID;
            @SerializedName("SplashScreenImagePath")
            @Expose
            public String splashScreenImagePath;
            @SerializedName("Status")
            @Expose
            public int status;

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

        public String getInstituteEmailID() {
            return instituteEmailID;
        }

        public String getInstituteEmailId() {
            return instituteEmailId;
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
}
