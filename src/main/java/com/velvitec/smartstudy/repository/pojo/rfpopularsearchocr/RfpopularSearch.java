package com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr;

import exam.support.sd2;
import exam.support.sh0;

import java.util.List;

/**
 * Wrapper for the popular search list. Unlike most wrappers here, it has setters for both fields.
 */
public class RfpopularSearch {

    @sd2("success")
    @sh0
    public Boolean success;
    /**
     * null until assigned, and getData returns it as is.
     */
    @sd2("data")
    @sh0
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
