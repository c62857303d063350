/*
 * Gson model of one custom content setting module: its code, ID and name as strings, plus an
 * in-app status number.
 */
package com.velvitec.smartstudy.repository.pojo.rfsignup;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CCSModule {

    @Expose
    @SerializedName(value = "CustomContentSettingModuleCode")
    public String customContentSettingModuleCode;
    @Expose
    @SerializedName(value = "CustomContentSettingModuleID")
    public String customContentSettingModuleID;
    @Expose
    @SerializedName(value = "CustomContentSettingModuleName")
    public String customContentSettingModuleName;
    /**
     * Boxed Integer, so getShowInAppStatus returns null when the key is missing, and comparing it
     * with == against an int unboxes it and throws NullPointerException in that case.
     */
    @Expose
    @SerializedName(value = "ShowInAppStatus")
    public Integer showInAppStatus;

    public String getCustomContentSettingModuleCode() {
        return customContentSettingModuleCode;
    }

    public String getCustomContentSettingModuleID() {
        return customContentSettingModuleID;
    }

    public String getCustomContentSettingModuleName() {
        return customContentSettingModuleName;
    }

    public Integer getShowInAppStatus() {
        return showInAppStatus;
    }
}
