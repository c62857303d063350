package com.velvitec.smartstudy.repository.pojo.rfcaution;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import exam.support.Alias;
import exam.support.json.Expose;

/**
 * Holds only the nested "FormResult" object, which is null if the key is missing.
 */
public class RfCaution {

    public FormResult getFormResult() {
        return formResult;
    }

    @Expose
    @Alias("FormResult")
    public FormResult formResult;

}
