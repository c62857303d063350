/*
 * One custom content setting module from the token reply, holding its code, ID, name and an in-app
 * display status, all read by Gson from the annotated keys.
 */
package com.velvitec.smartstudy.repository.pojo.rftoken;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CCSModule {
    @SerializedName("CustomContentSettingModuleCode")
    @Expose
    public String customContentSettingModuleCode;
    @SerializedName("CustomContentSettingModuleID")
    @Expose
    public String customContentSettingModuleID;
    @SerializedName("CustomContentSettingModuleName")
    @Expose
    public String customContentSettingModuleName;
    /**
     * Kept as a raw Integer, not a boolean, so the meaning of each value is left to the caller,
     * and a missing key leaves null.
     */
    @SerializedName("ShowInAppStatus")
    @Expose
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
