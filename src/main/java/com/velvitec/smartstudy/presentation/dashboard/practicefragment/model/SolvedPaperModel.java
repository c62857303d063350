/*
 * Holds one subject's name, id, image and year count from the constructor. Its paper-set list,
 * prices, currency ids and purchase flag arrive later through setters. Prices are stored as boxed
 * Double, so each one is null until its setter runs. toString prints the subject fields, the list
 * and the four prices.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.model;

import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;

import java.io.Serializable;
import java.util.List;

public class SolvedPaperModel implements Serializable{

    /**
     * yearsCount is kept as a String exactly as given; it is not derived from yearList, so the two
     * can disagree.
     */
    private String subName, subId, subImage, yearsCount;
    private List<ListPaperSetBySubject> yearList;
    private Double priceInr, priceUsd;
    private Double priceInrMarket, priceUsdMarket;
    private String INRCurrencyID, USDCurrencyID;
    private boolean isUserBuySubject;

    public SolvedPaperModel(String subName, String subId, String subImage, String yearsCount) {
        this.subName = subName;
        this.subId = subId;
        this.subImage = subImage;
        this.yearsCount = yearsCount;
    }

    public String getINRCurrencyID() {
        return INRCurrencyID;
    }

    /**
     * Returns a primitive double by unboxing priceInr, so setPriceInr must have been called first;
     * on a fresh object the field is null and this throws NullPointerException. getPriceUsd
     * behaves the same way with priceUsd.
     */
    public double getPriceInr() {
        return priceInr;
    }

    /**
     * Market prices are returned boxed, so these getters give null rather than throwing when the
     * value was never set.
     */
    public Double getPriceInrMarket() {
        return priceInrMarket;
    }

    public double getPriceUsd() {
        return priceUsd;
    }

    public Double getPriceUsdMarket() {
        return priceUsdMarket;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubImage() {
        return subImage;
    }

    public String getSubName() {
        return subName;
    }

    public String getUSDCurrencyID() {
        return USDCurrencyID;
    }

    public List<ListPaperSetBySubject> getYearList() {
        return yearList;
    }

    public String getYearsCount() {
        return yearsCount;
    }

    public boolean isUserBuySubject() {
        return isUserBuySubject;
    }

    public void setINRCurrencyID(String INRCurrencyID) {
        this.INRCurrencyID = INRCurrencyID;
    }

    /**
     * The double argument is autoboxed into the Double field, so once this has been called the
     * field holds a value and getPriceInr can unbox it.
     */
    public void setPriceInr(double priceInr) {
        this.priceInr = priceInr;
    }

    public void setPriceInrMarket(Double priceInrMarket) {
        this.priceInrMarket = priceInrMarket;
    }

    public void setPriceUsd(double priceUsd) {
        this.priceUsd = priceUsd;
    }

    public void setPriceUsdMarket(Double priceUsdMarket) {
        this.priceUsdMarket = priceUsdMarket;
    }

    public void setUSDCurrencyID(String USDCurrencyID) {
        this.USDCurrencyID = USDCurrencyID;
    }

    public void setUserBuySubject(boolean userBuySubject) {
        isUserBuySubject = userBuySubject;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getYearList.
     */
    public void setYearList(List<ListPaperSetBySubject> yearList) {
        this.yearList = yearList;
    }

    /**
     * Currency ids and the purchase flag are left out of the text, and yearList is printed through
     * its own toString.
     */
    @Override
    public String toString() {
        return "SolvedPaperModel{" +
            "subName='" + subName + '\'' +
            ", subId='" + subId + '\'' +
            ", subImage='" + subImage + '\'' +
            ", yearsCount='" + yearsCount + '\'' +
            ", yearList=" + yearList +
            ", priceInr=" + priceInr +
            ", priceUsd=" + priceUsd +
            ", priceInrMarket=" + priceInrMarket +
            ", priceUsdMarket=" + priceUsdMarket +
            '}';
    }
}
