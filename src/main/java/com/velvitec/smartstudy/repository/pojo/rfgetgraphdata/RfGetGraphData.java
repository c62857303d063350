package com.velvitec.smartstudy.repository.pojo.rfgetgraphdata;

import exam.support.Alias;
import exam.support.annotation.Exposed;

import java.util.List;

/**
 * Wrapper whose payload contains only "lstResult". The list is null when that key is absent.
 */
public class RfGetGraphData {

    @Alias("lstResult")
    @Exposed
    public List<LstResult> lstResult = null;

    public List<LstResult> getLstResult() {
        return lstResult;
    }

    public void setLstResult(List<LstResult> lstResult) {
        this.lstResult = lstResult;
    }

}
