/*
 * Holds the VarResult list Gson reads from a response's "data" key; the list stays null when that
 * key is missing.
 */
package com.velvitec.smartstudy.repository.pojo.rfclass;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfClass {
    @SerializedName("data")
    @Expose
    public List<VarResult> varResult = null;

    public List<VarResult> getVarResult() {
        return varResult;
    }

    public void setVarResult(List<VarResult> varResult) {
        this.varResult = varResult;
    }
}
