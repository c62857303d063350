/*
 * Response envelope that Gson fills with a FormResult object from the FormResult key and a success
 * flag. The fields are private, so the accessors are the only way in.
 */
package com.velvitec.smartstudy.repository.pojo.rfquestionviewcount;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RfQuestionSeeCount {

    @SerializedName("FormResult")
    @Expose
    private FormResult formResult;

    /**
     * Boxed, so it reads back null when the key is absent.
     */
    @SerializedName("success")
    @Expose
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
