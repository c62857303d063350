package com.velvitec.smartstudy.repository.pojo.rfpractice;

import exam.support.sd2;
import exam.support.sh0;

import java.io.Serializable;

/**
 * Question bank row for a subject. Its accessors share names with ExamAnalysis and SolvedPaper.
 */
public class QuestionBankList implements Serializable {

    /**
     * Labelled "SubjectID" but named subQuesID. Callers use getSubQuesID for the subject ID.
     */
    @sd2("SubjectID")
    @sh0
    public String subQuesID;
    @sd2("SubjectNameDisp")
    @sh0
    public String subName;

    @sd2("INR_QuestionBank")
    @sh0
    public Double priceInr;

    @sd2("USD_QuestionBank")
    @sh0
    public Double priceUsd;

    @sd2("isUserBuySubject")
    @sh0
    public boolean isUserBuySubject;

    /**
     * Labels are INR_QuestionBankMarket and USD_QuestionBankMarket, even though the fields and
     * accessors say PaperSet.
     */
    @sd2("INR_QuestionBankMarket")
    @sh0
    public Double INR_PaperSetMarket;
    @sd2("USD_QuestionBankMarket")
    @sh0
    public Double USD_PaperSetMarket;
    @sd2("INRCurrencyID")
    @sh0
    public String INRCurrencyID;
    @sd2("USDCurrencyID")
    @sh0
    public String USDCurrencyID;

    /**
     * Boxed Boolean, unlike the primitive isUserBuySubject, so it may be null. Testing
     * getUserUnlocked() directly in an if unboxes it and throws when null.
     */
    @sd2("isUserUnlocked")
    @sh0
    public Boolean isUserUnlocked;

    /**
     * chapCount and totalQues are Integer and may be null, unlike the int counts in ExamAnalysis.
     */
    @sd2("ChapterCount")
    @sh0
    public Integer chapCount;

    @sd2("TotalQuestion")
    @sh0
    public Integer totalQues;

    @sd2("QuestionTypeName")
    @sh0
    public String quesTypeName;

    @sd2("SubjectCode")
    @sh0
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
