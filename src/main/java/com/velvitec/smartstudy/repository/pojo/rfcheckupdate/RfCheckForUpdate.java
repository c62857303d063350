package com.velvitec.smartstudy.repository.pojo.rfcheckupdate;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import exam.support.Alias;
import exam.support.json.Expose;

import java.util.List;

/**
 * Update check response: a FormResult plus a list of application versions.
 */
public class RfCheckForUpdate {

    @Alias("FormResult")
    @Expose
    public FormResult formResult;
    @Alias("lstApplicationVersion")
    @Expose
    public List<LstApplicationVersion> lstApplicationVersion = null;

    public FormResult getFormResult() {
        return formResult;
    }

    public List<LstApplicationVersion> getLstApplicationVersion() {
        return lstApplicationVersion;
    }

}
