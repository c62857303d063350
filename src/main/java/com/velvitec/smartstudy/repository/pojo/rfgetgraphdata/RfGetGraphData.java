/*
 * Wraps the graph-data response by parsing the lstResult array into LstResult rows; the list is
 * null when that key is absent.
 */
package com.velvitec.smartstudy.repository.pojo.rfgetgraphdata;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfGetGraphData {

    @SerializedName("lstResult")
    @Expose
    public List<LstResult> lstResult = null;

    public List<LstResult> getLstResult() {
        return lstResult;
    }

    public void setLstResult(List<LstResult> lstResult) {
        this.lstResult = lstResult;
    }

}
