/*
 * Gson model of a search response: a success flag plus the list of question entries read from the
 * JSON "data" array.
 */
package com.velvitec.smartstudy.repository.pojo.rfsearch;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfSearch {

    @Expose
    @SerializedName(value = "success")
    public boolean isSuccess;
    /**
     * Stays null, not empty, when the JSON has no "data" key.
     */
    @Expose
    @SerializedName(value = "data")
    public List<LstOCRQuestion> lstOCRQuestion = null;

    public List<LstOCRQuestion> getLstOCRQuestion() {
        return lstOCRQuestion;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
