/*
 * Holds one subject's question-bank offer from the practice response: subject ID, name and code,
 * question type, chapter and question totals, prices in two currencies with currency IDs, and the
 * buy and unlock flags. The class is Serializable, and all its fields are Strings, Double or
 * Integer wrappers, Boolean or boolean.
 */
package com.velvitec.smartstudy.repository.pojo.rfpractice;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class QuestionBankList implements Serializable {

    /**
     * subQuesID is bound to the plain "SubjectID" key, so it holds the subject's ID, not a
     * separate question ID.
     */
    @SerializedName("SubjectID")
    @Expose
    public String subQuesID;
    @SerializedName("SubjectNameDisp")
    @Expose
    public String subName;

    /**
     * These prices come from the "INR_QuestionBank" and "USD_QuestionBank" keys. As Double
     * wrappers, they are null when those keys are missing.
     */
    @SerializedName("INR_QuestionBank")
    @Expose
    public Double priceInr;

    @SerializedName("USD_QuestionBank")
    @Expose
    public Double priceUsd;

    /**
     * This is a primitive boolean, so it stays false when the key is absent. isUserUnlocked below
     * is a Boolean wrapper and can be null.
     */
    @SerializedName("isUserBuySubject")
    @Expose
    public boolean isUserBuySubject;

    /**
     * The Java names say PaperSet, but these fields read the "INR_QuestionBankMarket" and
     * "USD_QuestionBankMarket" keys. Search by key, not by field name, when changing them.
     */
    @SerializedName("INR_QuestionBankMarket")
    @Expose
    public Double INR_PaperSetMarket;
    @SerializedName("USD_QuestionBankMarket")
    @Expose
    public Double USD_PaperSetMarket;
    @SerializedName("INRCurrencyID")
    @Expose
    public String INRCurrencyID;
    @SerializedName("USDCurrencyID")
    @Expose
    public String USDCurrencyID;

    /**
     * This is a Boolean wrapper, so it is null when "isUserUnlocked" is missing. getUserUnlocked
     * returns that null unchanged, and an if-test on it would throw.
     */
    @SerializedName("isUserUnlocked")
    @Expose
    public Boolean isUserUnlocked;

    /**
     * These are Integer wrappers, so a missing "ChapterCount" or "TotalQuestion" gives null rather
     * than 0.
     */
    @SerializedName("ChapterCount")
    @Expose
    public Integer chapCount;

    @SerializedName("TotalQuestion")
    @Expose
    public Integer totalQues;

    @SerializedName("QuestionTypeName")
    @Expose
    public String quesTypeName;

    @SerializedName("SubjectCode")
    @Expose
    public String subjectCode;

    public Integer getChapCount() {
        return chapCount;
    }

    public String getINRCurrencyID() {
        return INRCurrencyID;
    }

    public Double getINR_PaperSetMarket() {
        return INR_PaperSetMarket;
    }

    public Double getPriceInr() {
        return priceInr;
    }

    public Double getPriceUsd() {
        return priceUsd;
    }

    public String getQuesTypeName() {
        return quesTypeName;
    }

    public String getSubName() {
        return subName;
    }

    public String getSubQuesID() {
        return subQuesID;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public Integer getTotalQues() {
        return totalQues;
    }

    public String getUSDCurrencyID() {
        return USDCurrencyID;
    }

    public Double getUSD_PaperSetMarket() {
        return USD_PaperSetMarket;
    }

    public Boolean getUserUnlocked() {
        return isUserUnlocked;
    }

    public boolean isUserBuySubject() {
        return isUserBuySubject;
    }

    public void setChapCount(Integer chapCount) {
        this.chapCount = chapCount;
    }

    public void setINRCurrencyID(String value) {
        this.INRCurrencyID = value;
    }

    public void setINR_PaperSetMarket(Double value) {
        this.INR_PaperSetMarket = value;
    }

    public void setPriceInr(Double priceInr) {
        this.priceInr = priceInr;
    }

    public void setPriceUsd(Double priceUsd) {
        this.priceUsd = priceUsd;
    }

    public void setQuesTypeName(String quesTypeName) {
        this.quesTypeName = quesTypeName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubQuesID(String subQuesID) {
        this.subQuesID = subQuesID;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setTotalQues(Integer totalQues) {
        this.totalQues = totalQues;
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

    public void setUserUnlocked(Boolean userUnlocked) {
        isUserUnlocked = userUnlocked;
    }
}
