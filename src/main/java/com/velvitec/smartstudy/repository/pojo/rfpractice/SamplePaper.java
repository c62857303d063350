package com.velvitec.smartstudy.repository.pojo.rfpractice;

import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;

import exam.support.sd2;
import exam.support.sh0;

import java.util.List;

/**
 * A sample paper or worksheet entry for a subject, holding two nested paper lists.
 */
public class SamplePaper {

    @sd2("SubjectID")
    @sh0
    public String subjectID;
    @sd2("SubjectName")
    @sh0
    public String subjectName;
    @sd2("SubjectCode")
    @sh0
    public String subjectCode;

    @sd2("USDCurrencyID")
    @sh0
    public String uSDCurrencyID;
    /**
     * The base prices are primitive double (0.0 when unset), while the market prices below are
     * Double and may be null. Check each kind differently.
     */
    @sd2("USD_PaperSet")
    @sh0
    public double uSDSamplePaper;
    @sd2("INRCurrencyID")
    @sh0
    public String iNRCurrencyID;
    @sd2("INR_PaperSet")
    @sh0
    public double iNRSamplePaper;

    @sd2("INR_PaperSetMarket")
    @sh0
    public Double INR_PaperSetMarket;
    @sd2("USD_PaperSetMarket")
    @sh0
    public Double USD_PaperSetMarket;

    /**
     * Primitive booleans. Their setters take Boolean, so passing null unboxes and throws
     * NullPointerException.
     */
    @sd2("isUserBuySubject")
    @sh0
    public boolean isUserBuySubject;

    @sd2("isInstitutePaper")
    @sh0
    public boolean isInstitutePaper;

    @sd2("InstitutePaperSetMaster")
    @sh0
    public List<Samplepaper> institutePaperSetMaster;

    /**
     * May be null, and getPaperSetMaster does not replace null with an empty list the way
     * SolvedPaper does.
     */
    @sd2("PaperSetMaster")
    @sh0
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
     * Returns the primitive field boxed, so the result is never null.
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
     * Unboxes value, so null throws here.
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

    private String typeSamplePaperAndWorkSheet;
}
