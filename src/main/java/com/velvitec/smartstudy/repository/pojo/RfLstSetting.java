/*
 * Gson model for one entry of RfGetSetting's lstSettings list. It carries the trial length, a
 * general maintenance flag and description, maintenance flags and descriptions for two named apps,
 * and support contact values. Public fields can be read directly, while private ones are reachable
 * only through getters. Only the four app-specific maintenance fields have setters.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfLstSetting {
    /**
     * Private int with no setter; a missing key gives 0.
     */
    @SerializedName("FreeTrialDays")
    @Expose
    private int freeTrialDays;
    /**
     * Primitive, so an absent IsMaintenance reads as false through getIsMaintenance().
     */
    @SerializedName("IsMaintenance")
    @Expose
    public boolean isMaintenance;
    @SerializedName("MaintenanceDescription")
    @Expose
    public String maintenanceDescription;
    @SerializedName("IsMainhenanceSmartStudies")
    @Expose
    private Boolean isMainhenanceSmartStudies;
    @SerializedName("IsMainhenanceTeacherApp")
    @Expose
    private Boolean isMainhenanceTeacherApp;
    @SerializedName("MainhenanceDescriptionSmartStudies")
    @Expose
    private String mainhenanceDescriptionSmartStudies;
    @SerializedName("MainhenanceDescriptionTeacherApp")
    @Expose
    private String mainhenanceDescriptionTeacherApp;
    /**
     * The support values are public with getters but have no setters.
     */
    @SerializedName("SupportEmail")
    @Expose
    public String supportEmail;
    @SerializedName("SupportWhatsapp")
    @Expose
    public String supportWhatsapp;
    /**
     * Private and read only through getWhatsappClickUrl(); it is held as text and not validated
     * here.
     */
    @SerializedName("WhatsappClickUrl")
    @Expose
    private String whatsappClickUrl;

    public int getFreeTrialDays() {
        return freeTrialDays;
    }

    public boolean getIsMaintenance() {
        return isMaintenance;
    }

    public String getMainhenanceDescriptionSmartStudies() {
        return mainhenanceDescriptionSmartStudies;
    }

    public String getMainhenanceDescriptionTeacherApp() {
        return mainhenanceDescriptionTeacherApp;
    }

    public Boolean getMainhenanceSmartStudies() {
        return isMainhenanceSmartStudies;
    }

    public Boolean getMainhenanceTeacherApp() {
        return isMainhenanceTeacherApp;
    }

    public String getMaintenanceDescription() {
        return maintenanceDescription;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public String getSupportWhatsapp() {
        return supportWhatsapp;
    }

    public String getWhatsappClickUrl() {
        return whatsappClickUrl;
    }

    public void setMainhenanceDescriptionSmartStudies(String mainhenanceDescriptionSmartStudies) {
        this.mainhenanceDescriptionSmartStudies = mainhenanceDescriptionSmartStudies;
    }

    public void setMainhenanceDescriptionTeacherApp(String mainhenanceDescriptionTeacherApp) {
        this.mainhenanceDescriptionTeacherApp = mainhenanceDescriptionTeacherApp;
    }

    public void setMainhenanceSmartStudies(Boolean mainhenanceSmartStudies) {
        isMainhenanceSmartStudies = mainhenanceSmartStudies;
    }

    public void setMainhenanceTeacherApp(Boolean mainhenanceTeacherApp) {
        isMainhenanceTeacherApp = mainhenanceTeacherApp;
    }
}
