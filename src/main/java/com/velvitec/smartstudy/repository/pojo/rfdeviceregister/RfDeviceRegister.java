/*
 * Carries a form result and a boxed success flag from a JSON reply; with no setters, its public
 * fields are filled by Gson or by direct assignment.
 */
package com.velvitec.smartstudy.repository.pojo.rfdeviceregister;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfDeviceRegister {
    @SerializedName("FormResult")
    @Expose
    public FormResult formResult;
    @SerializedName("success")
    @Expose
    public Boolean success;

    public FormResult getFormResult() {
        return formResult;
    }

    public Boolean getSuccess() {
        return success;
    }
}
