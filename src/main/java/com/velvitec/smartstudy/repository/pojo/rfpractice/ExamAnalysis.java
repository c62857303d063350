/*
 * Holds one subject's exam-analysis offer from the practice response: IDs and names, chapter and
 * year counts, prices in two currencies with their currency IDs, and whether the user has bought
 * the subject. The class is Serializable, and every field is a String, a Double or a primitive, so
 * an instance can be serialized as is.
 */
package com.velvitec.smartstudy.repository.pojo.rfpractice;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ExamAnalysis implements Serializable {

    @SerializedName("SubjectID")
    @Expose
    public String subId;
    @SerializedName("SubjectName")
    @Expose
    public String subName;
    /**
     * These counts are primitive ints, so a missing "ChapterCount" or "YearCount" leaves them at
     * 0, not null.
     */
    @SerializedName("ChapterCount")
    @Expose
    public int chapterCount;
    @SerializedName("YearCount")
    @Expose
    public int yearCount;
    /**
     * The prices are Double wrappers, so a missing key gives null. Code that formats or adds them
     * must check for null first.
     */
    @SerializedName("INR_PaperSet")
    @Expose
    public Double priceInr;
    @SerializedName("USD_PaperSet")
    @Expose
    public Double priceUsd;
    /**
     * This is a primitive boolean, so a missing "isUserBuySubject" key reads as false.
     */
    @SerializedName("isUserBuySubject")
    @Expose
    public boolean isUserBuySubject;

    /**
     * The Java names keep the JSON key spelling, including the underscore, and they hold separate
     * values from priceInr and priceUsd, which come from the "INR_PaperSet" and "USD_PaperSet"
     * keys.
     */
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
     * This field has no annotation. Among these classes, only setImgAnalysis writes it, so it is
     * null on a freshly decoded object.
     */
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
