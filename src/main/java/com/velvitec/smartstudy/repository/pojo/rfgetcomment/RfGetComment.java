/*
 * Wraps the comment-list response: a success flag plus the comments parsed from the data key into
 * GetComment objects.
 */
package com.velvitec.smartstudy.repository.pojo.rfgetcomment;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfGetComment {

    @SerializedName("success")
    @Expose
    public Boolean success;
    /**
     * Stays null, not empty, when the payload has no data key, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    public List<GetComment> list = null;

    public List<GetComment> getList() {
        return list;
    }

    public void setList(List<GetComment> list) {
        this.list = list;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
