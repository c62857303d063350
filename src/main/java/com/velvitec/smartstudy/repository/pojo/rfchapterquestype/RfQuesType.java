/*
 * Wraps a question-bank response: a success flag, a list of LstQuestionBank entries under "data"
 * and a list of Image objects under "Images".
 */
package com.velvitec.smartstudy.repository.pojo.rfchapterquestype;

import com.velvitec.smartstudy.repository.pojo.common.Image;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfQuesType {
    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("data")
    public List<LstQuestionBank> lstQuestionBank = null;

    @Expose
    @SerializedName("Images")
    public List<Image> images = null;

    public List<Image> getImages() {
        return images;
    }

    public List<LstQuestionBank> getLstQuestionBank() {
        return lstQuestionBank;
    }

    /**
     * Unboxes the Boolean field into a primitive, so it throws NullPointerException when "success"
     * was missing or null in the JSON.
     */
    public boolean getSuccess() {
        return success;
    }

}
