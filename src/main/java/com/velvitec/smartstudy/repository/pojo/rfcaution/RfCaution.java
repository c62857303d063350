/*
 * Holds the single FormResult object that Gson reads from the response's "FormResult" key, and it
 * stays null if that key is absent.
 */
package com.velvitec.smartstudy.repository.pojo.rfcaution;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfCaution {

    public FormResult getFormResult() {
        return formResult;
    }

    @Expose
    @SerializedName("FormResult")
    public FormResult formResult;

}
