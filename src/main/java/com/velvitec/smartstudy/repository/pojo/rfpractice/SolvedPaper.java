/*
 * Holds one subject entry from the "SolvedPaper" array: subject ID and name, prices with their
 * currency IDs, the buy flag, and a list of PaperSetMaster items. The list getter replaces a
 * missing list with an empty one, so callers can iterate it without a null check.
 */
package com.velvitec.smartstudy.repository.pojo.rfpractice;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class SolvedPaper {

    @SerializedName("SubjectID")
    @Expose
    public String subjectID;
    @SerializedName("SubjectName")
    @Expose
    public String subjectName;
    /**
     * INRPrice and USDPrice read the "INR_PaperSet" and "USD_PaperSet" keys. They are Double
     * wrappers, so they are null when those keys are missing.
     */
    @SerializedName("INR_PaperSet")
    @Expose
    public Double INRPrice;
    @SerializedName("USD_PaperSet")
    @Expose
    public Double USDPrice;

    @SerializedName("INR_PaperSetMarket")
    @Expose
    public Double INR_PaperSetMarket;
    @SerializedName("USD_PaperSetMarket")
    @Expose
    public Double USD_PaperSetMarket;
    @SerializedName("INRCurrencyID")
    @Expose
    public String INRCurrencyID;
    @SerializedName("USDCurrencyID")
    @Expose
    public String USDCurrencyID;

    /**
     * This is a primitive boolean, so a missing "isUserBuySubject" key reads as false.
     */
    @SerializedName("isUserBuySubject")
    @Expose
    public boolean isUserBuySubject;

    @SerializedName("PaperSetMaster")
    @Expose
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

    /**
     * When the field is null, each call returns a new empty ArrayList and does not store it. For
     * example, adding a PaperSetMaster to the returned list leaves the field null, and the next
     * call returns another empty list. When the field is set, the method returns the decoded list
     * itself.
     */
    public List<PaperSetMaster> getPaperSetMaster() {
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
