package com.velvitec.smartstudy.repository.pojo.rfclass;

import exam.support.sd2;
import exam.support.sh0;

import java.util.List;

/**
 * Holds a list of VarResult entries; the list stays null, not empty, until it is assigned.
 */
public class RfClass {
    @sd2("data")
    @sh0
    public List<VarResult> varResult = null;

    /**
     * May return null; callers should handle both null and an empty list.
     */
    public List<VarResult> getVarResult() {
        return varResult;
    }

    public void setVarResult(List<VarResult> varResult) {
        this.varResult = varResult;
    }
}
