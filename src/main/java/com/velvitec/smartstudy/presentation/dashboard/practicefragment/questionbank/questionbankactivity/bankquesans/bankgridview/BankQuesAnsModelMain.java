/*
 * Serializable holder pairing a page index, kept as a string, with that page's list of questions;
 * serializing it also needs every LstQuestionBank in the list to be serializable.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans.bankgridview;

import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.LstQuestionBank;

import java.io.Serializable;
import java.util.ArrayList;

public class BankQuesAnsModelMain implements Serializable {
    private String pageIndexNumber;

    /**
     * Public and assigned without copying, so the getter returns the same list the setter
     * received.
     */
    public ArrayList<LstQuestionBank> LstQuestionBanks;

    public ArrayList<LstQuestionBank> getLstQuestionBanks() {
        return LstQuestionBanks;
    }

    public String getPageIndexNumber() {
        return pageIndexNumber;
    }

    public void setLstQuestionBanks(ArrayList<LstQuestionBank> lstQuestionBanks) {
        LstQuestionBanks = lstQuestionBanks;
    }

    public void setPageIndexNumber(String pageIndexNumber) {
        this.pageIndexNumber = pageIndexNumber;
    }
}
