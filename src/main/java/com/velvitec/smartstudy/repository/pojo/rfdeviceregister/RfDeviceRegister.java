package com.velvitec.smartstudy.repository.pojo.rfdeviceregister;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import exam.support.sd2;
import exam.support.sh0;

/**
 * FormResult plus a success flag; both are reference types and may be null.
 */
public class RfDeviceRegister {
    @sd2("FormResult")
    @sh0
    public FormResult formResult;
    @sd2("success")
    @sh0
    public Boolean success;

    public FormResult getFormResult() {
        return formResult;
    }

    /**
     * Boxed Boolean that may be null; unboxing it directly throws NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }
}
