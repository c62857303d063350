/*
 * Models the practice response: a success flag plus five arrays. These are solved papers, question
 * banks, exam analyses, and the "SamplePaper" and "WorkSheet" arrays. Both of the last two decode
 * into the same SamplePaper type. Every list starts as null and stays null when its key is absent.
 */
package com.velvitec.smartstudy.repository.pojo.rfpractice;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfPractice {

    /**
     * This is the only list with a setter, so callers can replace the sample-paper list after
     * decoding, while the other lists keep their decoded values.
     */
    public List<SamplePaper> getSamplePapersList() {
        return samplePapersList;
    }

    public void setSamplePapersList(List<SamplePaper> samplePapersList) {
        this.samplePapersList = samplePapersList;
    }

    /**
     * This is a primitive boolean, so a missing "success" key reads as false.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("SolvedPaper")
    @Expose
    public List<SolvedPaper> solvedPaper = null;
    @SerializedName("QuestionBankList")
    @Expose
    public List<QuestionBankList> questionBankList = null;
    @SerializedName("ExamAnalysis")
    @Expose
    public List<ExamAnalysis> examAnalysis = null;

    @SerializedName("SamplePaper")
    @Expose
    public List<SamplePaper> samplePapersList = null;
    /**
     * Worksheets reuse SamplePaper, so any SamplePaper field whose key a worksheet entry lacks
     * stays at its default: null for objects, 0 or false for primitives.
     */
    @SerializedName("WorkSheet")
    @Expose
    public List<SamplePaper> workSheetList = null;

    public List<ExamAnalysis> getExamAnalysis() {
        return examAnalysis;
    }

    public List<QuestionBankList> getQuestionBankList() {
        return questionBankList;
    }

    public List<SolvedPaper> getSolvedPaper() {
        return solvedPaper;
    }

    /**
     * Boxes the primitive field, so this never returns null. It returns false when the key was
     * missing.
     */
    public Boolean getSuccess() {
        return success;
    }

    public List<SamplePaper> getWorkSheetList() {
        return workSheetList;
    }

}
