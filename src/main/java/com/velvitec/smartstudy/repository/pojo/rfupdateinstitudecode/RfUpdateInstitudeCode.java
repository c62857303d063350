package com.velvitec.smartstudy.repository.pojo.rfupdateinstitudecode;

import exam.support.Alias;
import exam.support.json.Exposed;

/**
 * Top-level response for the institute code update: the success flag, error and message strings,
 * and the nested FormResult.
 */
public class RfUpdateInstitudeCode {

    @Exposed
    @Alias("error")
    private String error;
    @Exposed
    @Alias("FormResult")
    private FormResult formResult;
    @Exposed
    @Alias("message")
    private String message;
    /**
     * A boxed Boolean, so a missing key leaves it null. Callers must check for null before
     * unboxing it.
     */
    @Exposed
    @Alias("success")
    private Boolean success;

    public String getError() {
        return error;
    }

    public FormResult getFormResult() {
        return formResult;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFormResult(FormResult formResult) {
        this.formResult = formResult;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
