/*
 * Response wrapper for the question-bank chapter list: a data array of chapters plus two Boolean
 * flags. It has no setters, so its fields change only through parsing or direct access.
 */
package com.velvitec.smartstudy.repository.pojo.rfchaptertype;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfChapterType {

    @SerializedName("message")
    @Expose
    public Boolean message;
    @SerializedName("data")
    @Expose
    public List<LstQuestionBankChapter> lstQuestionBankChapter = null;
    /**
     * Matched against the key spelled exactly sucesss; a payload using any other spelling leaves
     * this null.
     */
    @SerializedName("sucesss")
    @Expose
    public Boolean sucesss;


    public List<LstQuestionBankChapter> getLstQuestionBankChapter() {
        return lstQuestionBankChapter;
    }

    public Boolean getSucesss() {
        return sucesss;
    }

}
