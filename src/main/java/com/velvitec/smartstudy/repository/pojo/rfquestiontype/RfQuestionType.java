package com.velvitec.smartstudy.repository.pojo.rfquestiontype;

import exam.support.Alias;
import exam.support.annotation.Exposed;

import java.util.List;

/**
 * Wrapper for the question-type response; the list arrives under the "data" key.
 */
public class RfQuestionType {
    @Alias("message")
    @Exposed
    public Boolean message;

    /**
     * The alias keeps the triple-s spelling because it must match the key exactly; renaming the
     * alias stops the field being filled.
     */
    @Alias("sucesss")
    @Exposed
    public Boolean sucesss;

    /**
     * Stays null when "data" is absent, so an empty result and a missing one differ.
     */
    @Alias("data")
    @Exposed
    public List<LstQuestionBankType> lstQuestionBankType = null;

    public List<LstQuestionBankType> getLstQuestionBankType() {
        return lstQuestionBankType;
    }

    public Boolean getSucesss() {
        return sucesss;
    }

}
