/*
 * Response for the update check: a FormResult object read from the FormResult key, plus the list
 * of application versions.
 */
package com.velvitec.smartstudy.repository.pojo.rfcheckupdate;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfCheckForUpdate {

    @SerializedName("FormResult")
    @Expose
    public FormResult formResult;
    @SerializedName("lstApplicationVersion")
    @Expose
    public List<LstApplicationVersion> lstApplicationVersion = null;

    public FormResult getFormResult() {
        return formResult;
    }

    public List<LstApplicationVersion> getLstApplicationVersion() {
        return lstApplicationVersion;
    }

}
