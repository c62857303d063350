/*
 * Wraps an advertisement response: Gson fills the list of Advetiesment records from "data" and the
 * flag from "success".
 */
package com.velvitec.smartstudy.repository.pojo.rfadvertiestment;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfAdvetiesment {

    @Expose
    @SerializedName("data")
    private List<Advetiesment> data = null;
    @Expose
    @SerializedName("success")
    private boolean success;

    public List<Advetiesment> getData() {
        return data;
    }

    public void setData(List<Advetiesment> data) {
        this.data = data;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
