package com.velvitec.smartstudy.repository.pojo.rfgetcomment;

import exam.support.Alias;
import exam.support.annotation.Exposed;

import java.util.List;

/**
 * Envelope for a list of comments: success comes from the "success" key and the list from the
 * "data" key.
 */
public class RfGetComment {

    @Alias("success")
    @Exposed
    public Boolean success;
    @Alias("data")
    @Exposed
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
