package com.velvitec.smartstudy.repository.pojo.rfquestionviewcount;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import exam.support.Alias;
import exam.support.annotation.Exposed;

/**
 * Response for the question view count; both fields are private and reached only through the
 * accessors.
 */
public class RfQuestionSeeCount {

    /**
     * Filled from the "FormResult" key; null if the response omits it.
     */
    @Alias("FormResult")
    @Exposed
    private FormResult formResult;

    @Alias("success")
    @Exposed
    private Boolean success;



    public FormResult getFormResult() {
        return formResult;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setFormResult(FormResult formResult) {
        this.formResult = formResult;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
