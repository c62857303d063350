package com.velvitec.smartstudy.repository.pojo.rfsignup;

import exam.support.Alias;
import exam.support.annotation.Exposed;

/**
 * One custom content setting module entry, bound by the capitalized keys named in each alias.
 */
public class CCSModule {

    @Exposed
    @Alias(value = "CustomContentSettingModuleCode")
    public String customContentSettingModuleCode;
    @Exposed
    @Alias(value = "CustomContentSettingModuleID")
    public String customContentSettingModuleID;
    @Exposed
    @Alias(value = "CustomContentSettingModuleName")
    public String customContentSettingModuleName;
    /**
     * Boxed Integer, so a missing ShowInAppStatus reads as null rather than zero; callers must
     * check before unboxing.
     */
    @Exposed
    @Alias(value = "ShowInAppStatus")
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
