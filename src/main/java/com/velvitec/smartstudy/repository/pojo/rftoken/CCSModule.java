package com.velvitec.smartstudy.repository.pojo.rftoken;

import exam.support.Alias;
import exam.support.json.Exposed;

/**
 * One custom content setting module from the token response.
 */
public class CCSModule {
    @Alias("CustomContentSettingModuleCode")
    @Exposed
    public String customContentSettingModuleCode;
    @Alias("CustomContentSettingModuleID")
    @Exposed
    public String customContentSettingModuleID;
    @Alias("CustomContentSettingModuleName")
    @Exposed
    public String customContentSettingModuleName;
    /**
     * Integer rather than boolean, so the status is kept as the payload's number and may be null
     * when absent.
     */
    @Alias("ShowInAppStatus")
    @Exposed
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
