/*
 * Top-level reply for the favourite-question list: "data" becomes a list of per-subject LstResult
 * groups, and "success" becomes a boxed flag. Either one is null when its key is absent.
 */
package com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfMyFavoriteQuestion {

    @Expose
    @SerializedName(value = "data")
    public List<LstResult> lstResult = null;


    @Expose
    @SerializedName(value = "success")
    public Boolean success;

    public List<LstResult> getLstResult() {
        return lstResult;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setLstResult(List<LstResult> lstResult) {
        this.lstResult = lstResult;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
