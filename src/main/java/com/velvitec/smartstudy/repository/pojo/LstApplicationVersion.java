/*
 * Gson model for one entry of RfGetSetting's lstApplicationVersion list. It records an
 * application's name and its version in text, integer and decimal forms, with a plain getter and
 * setter for each field.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstApplicationVersion {

    /**
     * AppVersion arrives as text and needs parsing before any numeric comparison. The int fields
     * below read as 0 when their keys are missing.
     */
    @SerializedName("AppVersion")
    @Expose
    private String appVersion;
    @SerializedName("ApplicationName")
    @Expose
    private String applicationName;
    @SerializedName("ApplicationVersionNumber")
    @Expose
    private int applicationVersionNumber;
    /**
     * Boxed Double, so a missing IOSVersion leaves null, and unboxing it into a double throws
     * NullPointerException.
     */
    @SerializedName("IOSVersion")
    @Expose
    private Double iOSVersion;
    @SerializedName("SmartStudiesAppVersion")
    @Expose
    private int smartStudiesAppVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public int getApplicationVersionNumber() {
        return applicationVersionNumber;
    }

    public Double getIOSVersion() {
        return iOSVersion;
    }

    public int getSmartStudiesAppVersion() {
        return smartStudiesAppVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setApplicationVersionNumber(int applicationVersionNumber) {
        this.applicationVersionNumber = applicationVersionNumber;
    }

    public void setIOSVersion(Double iOSVersion) {
        this.iOSVersion = iOSVersion;
    }

    public void setSmartStudiesAppVersion(int smartStudiesAppVersion) {
        this.smartStudiesAppVersion = smartStudiesAppVersion;
    }

}
