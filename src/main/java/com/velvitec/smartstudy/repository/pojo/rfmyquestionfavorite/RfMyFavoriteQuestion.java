package com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite;

import exam.support.sd2;
import exam.support.sh0;

import java.util.List;

/**
 * Response envelope; here the subject groups sit under "data".
 */
public class RfMyFavoriteQuestion {

    /**
     * Null, not empty, when "data" is absent.
     */
    @sh0
    @sd2(value = "data")
    public List<LstResult> lstResult = null;


    @sh0
    @sd2(value = "success")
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
