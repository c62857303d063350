/*
 * Gson model for one entry of RfGetSetting's data list. It describes a module by code, name,
 * numeric status and payment-status identifier, with plain getters and setters over public fields.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfFreeSubjectSetting {
    @SerializedName("ModuleCode")
    @Expose
    public String moduleCode;
    @SerializedName("ModuleName")
    @Expose
    public String moduleName;
    /**
     * Boxed Integer, so a missing ModuleStatus stays null, and comparing it with an int primitive
     * unboxes it and throws NullPointerException.
     */
    @SerializedName("ModuleStatus")
    @Expose
    public Integer moduleStatus;
    /**
     * Held as text and never parsed into a number here.
     */
    @SerializedName("PaymentModuleStatusId")
    @Expose
    public String paymentModuleStatusId;

    public String getModuleCode() {
        return moduleCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Integer getModuleStatus() {
        return moduleStatus;
    }

    public String getPaymentModuleStatusId() {
        return paymentModuleStatusId;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleStatus(Integer moduleStatus) {
        this.moduleStatus = moduleStatus;
    }

    public void setPaymentModuleStatusId(String paymentModuleStatusId) {
        this.paymentModuleStatusId = paymentModuleStatusId;
    }
}
