/*
 * Reply to a paper download request: Gson fills a FormResult object from "FormResult" and a list
 * of id pairs from "lstResult".
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperdownload;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfPaperDownload {

    @Expose
    @SerializedName(value = "FormResult")
    public FormResult formResult;

    /**
     * The key here is "lstResult" with a lowercase l, not "data". Gson ignores keys it does not
     * match, so any mismatch leaves this list null instead of raising an error.
     */
    @Expose
    @SerializedName(value = "lstResult")
    public List<LstResult> lstResult = null;

    public FormResult getFormResult() {
        return formResult;
    }

    public List<LstResult> getLstResult() {
        return lstResult;
    }

    public void setFormResult(FormResult formResult) {
        this.formResult = formResult;
    }

    public void setLstResult(List<LstResult> lstResult) {
        this.lstResult = lstResult;
    }
}
