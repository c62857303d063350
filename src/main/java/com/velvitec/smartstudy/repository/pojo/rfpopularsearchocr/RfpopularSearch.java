/*
 * Models the popular-search response: a success flag and a "data" array of PopularSearch. Unlike
 * the other response types here, it has setters for both fields, so a caller can build or replace
 * a response by hand. Both fields are null when their keys are missing.
 */
package com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfpopularSearch {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("data")
    @Expose
    public List<PopularSearch> data = null;

    public List<PopularSearch> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<PopularSearch> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
