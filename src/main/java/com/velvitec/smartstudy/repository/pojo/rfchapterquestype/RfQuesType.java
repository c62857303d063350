package com.velvitec.smartstudy.repository.pojo.rfchapterquestype;

import com.velvitec.smartstudy.repository.pojo.common.Image;

import exam.support.Alias;
import exam.support.json.Expose;

import java.util.List;

/**
 * Wrapper for the question-bank reply; "data" maps to lstQuestionBank.
 */
public class RfQuesType {
    @Expose
    @Alias("success")
    public Boolean success;

    @Expose
    @Alias("data")
    public List<LstQuestionBank> lstQuestionBank = null;

    /**
     * Null when the reply has no "Images" key.
     */
    @Expose
    @Alias("Images")
    public List<Image> images = null;

    public List<Image> getImages() {
        return images;
    }

    public List<LstQuestionBank> getLstQuestionBank() {
        return lstQuestionBank;
    }

    /**
     * Unboxes a nullable Boolean into a primitive, so it throws a NullPointerException when
     * "success" is absent.
     */
    public boolean getSuccess() {
        return success;
    }

}
