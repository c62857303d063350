package com.velvitec.smartstudy.repository.pojo.rfcheckupdate;

import exam.support.Alias;
import exam.support.json.Expose;

/**
 * Name and version number of one application entry from the update check.
 */
public class LstApplicationVersion {

    @Alias("ApplicationName")
    @Expose
    public String applicationName;
    /**
     * Null when the key is absent, so check it before comparing versions.
     */
    @Alias("ApplicationVersionNumber")
    @Expose
    public Integer applicationVersionNumber;

    public String getApplicationName() {
        return applicationName;
    }

    public Integer getApplicationVersionNumber() {
        return applicationVersionNumber;
    }

}
