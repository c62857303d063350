/*
 * Gson model of one search result item, pairing the question text with its answer, both held as
 * strings exactly as the JSON sent them.
 */
package com.velvitec.smartstudy.repository.pojo.rfsearch;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LstOCRQuestion {

    @Expose
    @SerializedName(value = "Answer")
    public String answer;
    @Expose
    @SerializedName(value = "QuestionText")
    public String questionText;

}
