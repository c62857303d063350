package com.velvitec.smartstudy.repository.pojo.rfpractice;

import exam.support.sd2;
import exam.support.sh0;

import java.io.Serializable;

/**
 * Per-subject analysis row with counts and prices in two currencies.
 */
public class ExamAnalysis implements Serializable {

    @sd2("SubjectID")
    @sh0
    public String subId;
    @sd2("SubjectName")
    @sh0
    public String subName;
    /**
     * chapterCount, yearCount and isUserBuySubject are primitives, so an unset value reads as 0 or
     * false, not null.
     */
    @sd2("ChapterCount")
    @sh0
    public int chapterCount;
    @sd2("YearCount")
    @sh0
    public int yearCount;
    /**
     * The price fields are Double, so they may be null. Unboxing one into a double, e.g. for
     * display or arithmetic, throws NullPointerException.
     */
    @sd2("INR_PaperSet")
    @sh0
    public Double priceInr;
    @sd2("USD_PaperSet")
    @sh0
    public Double priceUsd;
    @sd2("isUserBuySubject")
    @sh0
    public boolean isUserBuySubject;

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
    private String imgAnalysis;

    public int getChapterCount() {
        return chapterCount;
    }

    public String getINRCurrencyID() {
        return INRCurrencyID;
    }

    public Double getINR_PaperSetMarket() {
        return INR_PaperSetMarket;
    }

    public String getImgAnalysis() {
        return imgAnalysis;
    }

    public Double getPriceInr() {
        return priceInr;
    }

    public Double getPriceUsd() {
        return priceUsd;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubName() {
        return subName;
    }

    public String getUSDCurrencyID() {
        return USDCurrencyID;
    }

    public Double getUSD_PaperSetMarket() {
        return USD_PaperSetMarket;
    }

    public int getYearCount() {
        return yearCount;
    }

    public boolean isUserBuySubject() {
        return isUserBuySubject;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setINRCurrencyID(String value) {
        this.INRCurrencyID = value;
    }

    public void setINR_PaperSetMarket(Double value) {
        this.INR_PaperSetMarket = value;
    }

    public void setImgAnalysis(String imgAnalysis) {
        this.imgAnalysis = imgAnalysis;
    }

    public void setPriceInr(Double priceInr) {
        this.priceInr = priceInr;
    }

    public void setPriceUsd(Double priceUsd) {
        this.priceUsd = priceUsd;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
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

    public void setYearCount(int yearCount) {
        this.yearCount = yearCount;
    }
}
