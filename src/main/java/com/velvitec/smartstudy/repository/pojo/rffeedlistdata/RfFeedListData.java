package com.velvitec.smartstudy.repository.pojo.rffeedlistdata;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import exam.support.sd2;
import exam.support.sh0;

/**
 * Holds FormResult, the ListFeedDisplay under "data", and a success flag.
 */
public class RfFeedListData {
    @sd2("FormResult")
    @sh0
    public FormResult formResult;
    @sd2("data")
    @sh0
    public ListFeedDisplay listFeedDisplay;
    /**
     * Primitive boolean, so it is false, never null, when not set.
     */
    @sd2("success")
    @sh0
    public boolean success;

    public FormResult getFormResult() {
        return formResult;
    }

    /**
     * May return null; check before reading its lists.
     */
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
