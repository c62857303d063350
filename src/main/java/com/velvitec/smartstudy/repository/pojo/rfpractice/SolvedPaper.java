package com.velvitec.smartstudy.repository.pojo.rfpractice;

import exam.support.sd2;
import exam.support.sh0;

import java.util.ArrayList;
import java.util.List;

/**
 * Solved papers for one subject, with prices and the list of paper sets.
 */
public class SolvedPaper {

    @sd2("SubjectID")
    @sh0
    public String subjectID;
    @sd2("SubjectName")
    @sh0
    public String subjectName;
    /**
     * Price fields are Double and may be null. Unboxing one throws.
     */
    @sd2("INR_PaperSet")
    @sh0
    public Double INRPrice;
    @sd2("USD_PaperSet")
    @sh0
    public Double USDPrice;

    @sd2("INR_PaperSetMarket")
    @sh0
    public Double INR_PaperSetMarket;
    @sd2("USD_PaperSetMarket")
    @sh0
    public Double USD_PaperSetMarket;
    @sd2("INRCurrencyID")
    @sh0
    public String INRCurrencyID;
    @sd2("USDCurrencyID")
    @sh0
    public String USDCurrencyID;

    @sd2("isUserBuySubject")
    @sh0
    public boolean isUserBuySubject;

    /**
     * May be null. Only the getter guards against that.
     */
    @sd2("PaperSetMaster")
    @sh0
    public List<PaperSetMaster> paperSetMaster = null;

    public String getINRCurrencyID() {
        return INRCurrencyID;
    }

    public Double getINRPrice() {
        return INRPrice;
    }

    public Double getINR_PaperSetMarket() {
        return INR_PaperSetMarket;
    }

    public List<PaperSetMaster> getPaperSetMaster() {
        // A null list yields a new empty list on each call. Items added to that list are not
        // stored, so assign the field directly to record entries.
        if(paperSetMaster==null)
            return new ArrayList<>();
        else
            return paperSetMaster;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getUSDCurrencyID() {
        return USDCurrencyID;
    }

    public Double getUSDPrice() {
        return USDPrice;
    }

    public Double getUSD_PaperSetMarket() {
        return USD_PaperSetMarket;
    }

    public boolean isUserBuySubject() {
        return isUserBuySubject;
    }

    public void setINRCurrencyID(String value) {
        this.INRCurrencyID = value;
    }

    public void setINR_PaperSetMarket(Double value) {
        this.INR_PaperSetMarket = value;
    }

    public void setUSDCurrencyID(String value) {
        this.USDCurrencyID = value;
    }

    public void setUSD_PaperSetMarket(Double value) {
        this.USD_PaperSetMarket = value;
    }

    public void setUserBuySubject(boolean userBuySubject) {
        isUserBuySubject = userBuySubject;
    }
}
