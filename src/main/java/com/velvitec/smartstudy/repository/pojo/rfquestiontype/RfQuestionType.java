/*
 * Wraps a question-type list response: Gson reads the JSON array under data into
 * lstQuestionBankType, alongside the flags under message and sucesss.
 */
package com.velvitec.smartstudy.repository.pojo.rfquestiontype;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfQuestionType {
    @SerializedName("message")
    @Expose
    public Boolean message;

    @SerializedName("sucesss")
    @Expose
    public Boolean sucesss;

    /**
     * Stays null, not empty, when the response has no data key.
     */
    @SerializedName("data")
    @Expose
    public List<LstQuestionBankType> lstQuestionBankType = null;

    public List<LstQuestionBankType> getLstQuestionBankType() {
        return lstQuestionBankType;
    }

    public Boolean getSucesss() {
        return sucesss;
    }

}
