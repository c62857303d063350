/*
 * Wraps one form result from a JSON reply.
 */
package com.velvitec.smartstudy.repository.pojo.rffavourite;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfFavourite {
    @SerializedName("FormResult")
    @Expose
    public FormResult formResult;

    public FormResult getFormResult() {
        return formResult;
    }

    /**
     * Reads the entry status from the nested form result, so formResult must be set before this is
     * called.
     */
    public Boolean getStatus() {
        return formResult.getEntryStatus();
    }
}
