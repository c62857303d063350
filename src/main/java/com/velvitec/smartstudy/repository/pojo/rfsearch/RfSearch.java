package com.velvitec.smartstudy.repository.pojo.rfsearch;

import exam.support.Alias;
import exam.support.annotation.Exposed;

import java.util.List;

public class RfSearch {

    /**
     * Read from the "success" key; as a primitive it stays false when the key is absent.
     */
    @Exposed
    @Alias(value = "success")
    public boolean isSuccess;
    /**
     * Filled from the "data" key; stays null, not empty, when the response omits it.
     */
    @Exposed
    @Alias(value = "data")
    public List<LstOCRQuestion> lstOCRQuestion = null;

    public List<LstOCRQuestion> getLstOCRQuestion() {
        return lstOCRQuestion;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
