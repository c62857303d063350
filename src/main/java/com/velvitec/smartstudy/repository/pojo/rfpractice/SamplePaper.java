/*
 * Holds one subject entry from the "SamplePaper" or "WorkSheet" array: subject ID, name and code,
 * prices and currency IDs, the buy and institute flags, and two lists of Samplepaper items. A
 * count and a type string have no JSON annotation and are filled only through their setters or
 * public field.
 */
package com.velvitec.smartstudy.repository.pojo.rfpractice;

import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class SamplePaper {

    @SerializedName("SubjectID")
    @Expose
    public String subjectID;
    @SerializedName("SubjectName")
    @Expose
    public String subjectName;
    @SerializedName("SubjectCode")
    @Expose
    public String subjectCode;

    @SerializedName("USDCurrencyID")
    @Expose
    public String uSDCurrencyID;
    /**
     * The prices are primitive doubles, so a missing "USD_PaperSet" or "INR_PaperSet" gives 0.0.
     * The market prices below are Double wrappers and give null instead.
     */
    @SerializedName("USD_PaperSet")
    @Expose
    public double uSDSamplePaper;
    @SerializedName("INRCurrencyID")
    @Expose
    public String iNRCurrencyID;
    @SerializedName("INR_PaperSet")
    @Expose
    public double iNRSamplePaper;

    @SerializedName("INR_PaperSetMarket")
    @Expose
    public Double INR_PaperSetMarket;
    @SerializedName("USD_PaperSetMarket")
    @Expose
    public Double USD_PaperSetMarket;

    @SerializedName("isUserBuySubject")
    @Expose
    public boolean isUserBuySubject;

    /**
     * This is a primitive boolean, so it is false when "isInstitutePaper" is absent.
     */
    @SerializedName("isInstitutePaper")
    @Expose
    public boolean isInstitutePaper;

    /**
     * Neither list has an initializer, and Gson sets them only when their keys appear, so both can
     * be null. Their getters return them unchanged, so callers must check for null before
     * iterating.
     */
    @SerializedName("InstitutePaperSetMaster")
    @Expose
    public List<Samplepaper> institutePaperSetMaster;

    @SerializedName("PaperSetMaster")
    @Expose
    public List<Samplepaper> paperSetMaster;


    public Double getINR_PaperSetMarket() {
        return INR_PaperSetMarket;
    }

    public boolean getInstitutePaper() {
        return isInstitutePaper;
    }

    public List<Samplepaper> getInstitutePaperSetMaster() {
        return institutePaperSetMaster;
    }

    public List<Samplepaper> getPaperSetMaster() {
        return paperSetMaster;
    }

    public int getSamplePaperCount() {
        return samplePaperCount;
    }

    /**
     * This field has no annotation. If the Gson instance excludes unexposed fields, it stays 0
     * unless setSamplePaperCount or a direct write sets it.
     */
    public int samplePaperCount;

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTypeSamplePaperAndWorkSheet() {
        return typeSamplePaperAndWorkSheet;
    }

    public Double getUSD_PaperSetMarket() {
        return USD_PaperSetMarket;
    }

    /**
     * Boxes the primitive flag, so the result is never null.
     */
    public Boolean getUserBuySubject() {
        return isUserBuySubject;
    }

    public String getiNRCurrencyID() {
        return iNRCurrencyID;
    }

    public double getiNRSamplePaper() {
        return iNRSamplePaper;
    }

    public String getuSDCurrencyID() {
        return uSDCurrencyID;
    }

    public double getuSDSamplePaper() {
        return uSDSamplePaper;
    }

    public void setINR_PaperSetMarket(Double value) {
        this.INR_PaperSetMarket = value;
    }

    /**
     * The parameter is a Boolean but the field is a primitive, so passing null unboxes it and
     * throws a NullPointerException. setUserBuySubject behaves the same way.
     */
    public void setInstitutePaper(Boolean value) {
        this.isInstitutePaper = value;
    }

    public void setInstitutePaperSetMaster(List<Samplepaper> institutePaperSetMaster) {
        this.institutePaperSetMaster = institutePaperSetMaster;
    }

    public void setPaperSetMaster(List<Samplepaper> paperSetMaster) {
        this.paperSetMaster = paperSetMaster;
    }

    public void setSamplePaperCount(int samplePaperCount) {
        this.samplePaperCount = samplePaperCount;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTypeSamplePaperAndWorkSheet(String typeSamplePaperAndWorkSheet) {
        this.typeSamplePaperAndWorkSheet = typeSamplePaperAndWorkSheet;
    }

    public void setUSD_PaperSetMarket(Double value) {
        this.USD_PaperSetMarket = value;
    }

    public void setUserBuySubject(Boolean value) {
        this.isUserBuySubject = value;
    }

    public void setiNRCurrencyID(String iNRCurrencyID) {
        this.iNRCurrencyID = iNRCurrencyID;
    }

    public void setiNRSamplePaper(double iNRSamplePaper) {
        this.iNRSamplePaper = iNRSamplePaper;
    }

    public void setuSDCurrencyID(String uSDCurrencyID) {
        this.uSDCurrencyID = uSDCurrencyID;
    }

    public void setuSDSamplePaper(double uSDSamplePaper) {
        this.uSDSamplePaper = uSDSamplePaper;
    }

    /**
     * This field has no annotation. Within these classes, only setTypeSamplePaperAndWorkSheet
     * writes it, so it is null on a freshly decoded entry.
     */
    private String typeSamplePaperAndWorkSheet;
}
