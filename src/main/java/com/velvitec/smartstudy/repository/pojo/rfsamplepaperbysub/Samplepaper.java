/*
 * Describes one sample paper. Gson fills the annotated fields from keys such as PaperSetID,
 * PaperSetName, the two PDF keys, the mark fields and the two prices, while the unannotated fields
 * hold values the app sets afterwards through the setters. Field declarations are spread between
 * the accessors, which Java allows, so duration, typeModule, isDownloaded and headerName sit
 * beside their getters rather than at the top. Each getter and setter reads or writes one field
 * with no checks or conversion, and the boxed fields can come back null.
 */
package com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Samplepaper {

    /**
     * QuestionCount maps to quesCount. Several Java names differ from their JSON keys, so match a
     * response field by its key, not by the field name.
     */
    @SerializedName("QuestionCount")
    @Expose
    public Integer quesCount;

    @SerializedName("PaperPassMark")
    @Expose
    public Integer passingMarks;

    /**
     * Boolean flags are boxed, so getSolved and getInstitutePaper return null when the key is
     * missing, and unboxing that null throws a NullPointerException.
     */
    @SerializedName("IsSolved")
    @Expose
    public Boolean isSolved;

    @SerializedName("PaperTotalMarks")
    @Expose
    public Integer totalMarks;

    /**
     * The key PaperSetID fills samplePaperId, and PaperSetName fills samplePaperName.
     */
    @SerializedName("PaperSetID")
    @Expose
    public String samplePaperId;

    @SerializedName("PaperSetName")
    @Expose
    public String samplePaperName;

    @SerializedName("Questionpdf")
    @Expose
    public String samplePaperPdfPath;

    @SerializedName("Answerpdf")
    @Expose
    public String answerpdf;

    @SerializedName("isInstitutePaper")
    @Expose
    public Boolean isInstitutePaper;

    @SerializedName("InstituteCode")
    @Expose
    public String instituteCode;

    @SerializedName("PaperSetCode")
    @Expose
    public String paperCode;

    /**
     * Prices are whole-number Integers. A price with a fractional part in the JSON makes Gson fail
     * the parse rather than round it.
     */
    @SerializedName("PriceUsd")
    @Expose
    public Integer uSDSamplePaperPrice;

    @SerializedName("PriceInr")
    @Expose
    public Integer iNRSamplePaperPrice;

    public int ansPdfStatus;

    public Integer chapterCount;

    public String iNRCurrencyID;

    public String subjectId;

    public String uSDCurrencyID;

    /**
     * Private, like typeModule and headerName, so only its getter and setter reach it.
     */
    private int typeWorksheetSamplePaper;

    public int getAnsPdfStatus() {
        return ansPdfStatus;
    }

    public String getAnswerpdf() {
        return answerpdf;
    }

    public Integer getChapterCount() {
        return chapterCount;
    }
    /**
     * Duration is kept as the raw string from PaperDuration, with no parsing into a number.
     */
    @SerializedName("PaperDuration")
    @Expose
    public String duration;

    public String getDuration() {
        return duration;
    }

    public String getHeaderName() {
        return headerName;
    }

    public String getInstituteCode() {
        return instituteCode;
    }

    public Boolean getInstitutePaper() {
        return isInstitutePaper;
    }

    public String getPaperCode() {
        return paperCode;
    }

    public Integer getPassingMarks() {
        return passingMarks;
    }

    public Integer getQuesCount() {
        return quesCount;
    }

    public String getSamplePaperId() {
        return samplePaperId;
    }

    public String getSamplePaperName() {
        return samplePaperName;
    }

    public String getSamplePaperPdfPath() {
        return samplePaperPdfPath;
    }

    public Boolean getSolved() {
        return isSolved;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public Integer getTotalMarks() {
        return totalMarks;
    }

    public String getTypeModule() {
        return typeModule;
    }

    public int getTypeWorksheetSamplePaper() {
        return typeWorksheetSamplePaper;
    }

    private String typeModule;

    public String getiNRCurrencyID() {
        return iNRCurrencyID;
    }

    public Integer getiNRSamplePaperPrice() {
        return iNRSamplePaperPrice;
    }

    public String getuSDCurrencyID() {
        return uSDCurrencyID;
    }

    public Integer getuSDSamplePaperPrice() {
        return uSDSamplePaperPrice;
    }

    /**
     * The field and its getter share the name isDownloaded, and the setter is setDownloaded. As a
     * primitive, the field starts false.
     */
    public boolean isDownloaded;

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setAnsPdfStatus(int ansPdfStatus) {
        this.ansPdfStatus = ansPdfStatus;
    }

    public void setAnswerpdf(String answerpdf) {
        this.answerpdf = answerpdf;
    }

    public void setChapterCount(Integer chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public void setInstituteCode(String instituteCode) {
        this.instituteCode = instituteCode;
    }

    public void setInstitutePaper(Boolean institutePaper) {
        isInstitutePaper = institutePaper;
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
    }

    public void setPassingMarks(Integer passingMarks) {
        this.passingMarks = passingMarks;
    }

    public void setQuesCount(Integer quesCount) {
        this.quesCount = quesCount;
    }

    public void setSamplePaperId(String samplePaperId) {
        this.samplePaperId = samplePaperId;
    }

    public void setSamplePaperName(String samplePaperName) {
        this.samplePaperName = samplePaperName;
    }

    public void setSamplePaperPdfPath(String samplePaperPdfPath) {
        this.samplePaperPdfPath = samplePaperPdfPath;
    }

    public void setSolved(Boolean solved) {
        isSolved = solved;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTotalMarks(Integer totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setTypeModule(String typeModule) {
        this.typeModule = typeModule;
    }

    public void setTypeWorksheetSamplePaper(int typeWorksheetSamplePaper) {
        this.typeWorksheetSamplePaper = typeWorksheetSamplePaper;
    }

    public void setiNRCurrencyID(String iNRCurrencyID) {
        this.iNRCurrencyID = iNRCurrencyID;
    }

    public void setiNRSamplePaperPrice(Integer iNRSamplePaperPrice) {
        this.iNRSamplePaperPrice = iNRSamplePaperPrice;
    }

    public void setuSDCurrencyID(String uSDCurrencyID) {
        this.uSDCurrencyID = uSDCurrencyID;
    }

    public void setuSDSamplePaperPrice(Integer uSDSamplePaperPrice) {
        this.uSDSamplePaperPrice = uSDSamplePaperPrice;
    }

    /**
     * Backs getHeaderName and setHeaderName above. It has no annotation and starts null.
     */
    private String headerName;


}
