package com.velvitec.smartstudy.repository.pojo.rfpractice;

import exam.support.sd2;
import exam.support.sh0;

import java.util.List;

/**
 * Response for the practice screens, with one list per content type.
 */
public class RfPractice {

    public List<SamplePaper> getSamplePapersList() {
        return samplePapersList;
    }

    public void setSamplePapersList(List<SamplePaper> samplePapersList) {
        this.samplePapersList = samplePapersList;
    }

    /**
     * Primitive boolean, so getSuccess boxes it and never returns null.
     */
    @sd2("success")
    @sh0
    public boolean success;
    @sd2("SolvedPaper")
    @sh0
    public List<SolvedPaper> solvedPaper = null;
    @sd2("QuestionBankList")
    @sh0
    public List<QuestionBankList> questionBankList = null;
    @sd2("ExamAnalysis")
    @sh0
    public List<ExamAnalysis> examAnalysis = null;

    @sd2("SamplePaper")
    @sh0
    public List<SamplePaper> samplePapersList = null;
    /**
     * Worksheets reuse the SamplePaper type. Both lists have the same element shape.
     */
    @sd2("WorkSheet")
    @sh0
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

    public Boolean getSuccess() {
        return success;
    }

    public List<SamplePaper> getWorkSheetList() {
        return workSheetList;
    }

}
