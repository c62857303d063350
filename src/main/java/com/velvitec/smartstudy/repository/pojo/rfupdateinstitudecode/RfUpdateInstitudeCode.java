/*
 * Top-level shape of a JSON reply that Gson maps key by key, with a FormResult nested under the
 * FormResult key beside the error, message and success values. The accessors only pass fields
 * through.
 */
package com.velvitec.smartstudy.repository.pojo.rfupdateinstitudecode;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfUpdateInstitudeCode {

    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("FormResult")
    private FormResult formResult;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * A reply without a success key leaves this null, so test it with Boolean.TRUE.equals rather
     * than unboxing.
     */
    @Expose
    @SerializedName("success")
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
