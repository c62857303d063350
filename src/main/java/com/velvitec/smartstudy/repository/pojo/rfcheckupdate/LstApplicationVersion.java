/*
 * One application version entry from the update check: the application's name and its version
 * number as an Integer.
 */
package com.velvitec.smartstudy.repository.pojo.rfcheckupdate;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LstApplicationVersion {

    @SerializedName("ApplicationName")
    @Expose
    public String applicationName;
    @SerializedName("ApplicationVersionNumber")
    @Expose
    public Integer applicationVersionNumber;

    public String getApplicationName() {
        return applicationName;
    }

    public Integer getApplicationVersionNumber() {
        return applicationVersionNumber;
    }

}
