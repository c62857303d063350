/*
 * Top-level reply for the feed screen: a form result, the ListFeedDisplay sections under "data",
 * and a success flag.
 */
package com.velvitec.smartstudy.repository.pojo.rffeedlistdata;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfFeedListData {
    @SerializedName("FormResult")
    @Expose
    public FormResult formResult;
    @SerializedName("data")
    @Expose
    public ListFeedDisplay listFeedDisplay;
    /**
     * Primitive boolean, so a reply without the success key reads as false, while
     * RfDeviceRegister's boxed success would be null.
     */
    @SerializedName("success")
    @Expose
    public boolean success;

    public FormResult getFormResult() {
        return formResult;
    }

    public ListFeedDisplay getListFeedDisplay() {
        return listFeedDisplay;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setFormResult(FormResult formResult) {
        this.formResult = formResult;
    }

    public void setListFeedDisplay(ListFeedDisplay listFeedDisplay) {
        this.listFeedDisplay = listFeedDisplay;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
