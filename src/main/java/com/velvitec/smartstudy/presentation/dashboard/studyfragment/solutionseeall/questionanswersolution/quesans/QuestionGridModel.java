/*
 * Holds one question-grid card in one of two shapes, chosen by the constructor: the two-argument
 * form fills only the paper-set id and name, and the three-argument form fills only the chapter
 * topic id, exercise name and chapter id, leaving the other shape's fields null. Everything else,
 * such as the questions, year, subject, PDF names and the int download states, is filled
 * afterwards through setters. A fresh card therefore reads null strings, a null question list and
 * 0 states until these are set.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans;

import java.util.List;

/**
 * One card of a question grid: a textbook exercise (chapterTopicId, exerciseName, chapterId) or a
 * paper set (paperSetId, paperSetName) with its questions and download states. Download states:
 * 0 not downloaded, 2 queued, 1 downloaded.
 */
public class QuestionGridModel {
    /**
     * Set only by the three-argument constructor; no setter exists, so a card keeps these for its
     * whole life.
     */
    private String chapterTopicId, exerciseName, chapterId;
    /**
     * Set only by the two-argument constructor and never changed afterwards.
     */
    private String paperSetId, paperSetName;
    private String yearId, subjectId, toppersAns, paperSetPdf;
    /**
     * "true" or "false", as stored in the completeAnswer column.
     */
    private String completeAnswer;
    /**
     * Stays 0 until setIsDownloaded runs; it is kept apart from isDownLoadPaperSet, so the two
     * states change independently.
     */
    private int isDownloaded;
    private int isDownLoadPaperSet;
    private int topperAnsPdfStatus;
    private int isTopperSheetDownloading;
    /**
     * Null until setQuestions runs; the setter keeps the given list object itself, so later
     * changes to that list show through getQuestions.
     */
    private List<QuestionIndexModel> questions;

    public QuestionGridModel(String paperSetId, String paperSetName) {
        this.paperSetId = paperSetId;
        this.paperSetName = paperSetName;
    }

    public QuestionGridModel(String chapterTopicId, String exerciseName, String chapterId) {
        this.chapterTopicId = chapterTopicId;
        this.exerciseName = exerciseName;
        this.chapterId = chapterId;
    }

    public String getChapterTopicId() {
        return chapterTopicId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getPaperSetId() {
        return paperSetId;
    }

    public String getPaperSetName() {
        return paperSetName;
    }

    public List<QuestionIndexModel> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionIndexModel> questions) {
        this.questions = questions;
    }

    public int getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public int getIsDownLoadPaperSet() {
        return isDownLoadPaperSet;
    }

    public void setIsDownLoadPaperSet(int isDownLoadPaperSet) {
        this.isDownLoadPaperSet = isDownLoadPaperSet;
    }

    /**
     * Returns the stored string, not a boolean, so a check needs a string comparison; it is null
     * until setCompleteAnswer runs.
     */
    public String isCompleteAnswer() {
        return completeAnswer;
    }

    public void setCompleteAnswer(String completeAnswer) {
        this.completeAnswer = completeAnswer;
    }

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getToppersAns() {
        return toppersAns;
    }

    public void setToppersAns(String toppersAns) {
        this.toppersAns = toppersAns;
    }

    public int getTopperAnsPdfStatus() {
        return topperAnsPdfStatus;
    }

    public void setTopperAnsPdfStatus(int topperAnsPdfStatus) {
        this.topperAnsPdfStatus = topperAnsPdfStatus;
    }

    public String getPaperSetPdf() {
        return paperSetPdf;
    }

    public void setPaperSetPdf(String paperSetPdf) {
        this.paperSetPdf = paperSetPdf;
    }

    public void setIsTopperSheetDownloading(int isTopperSheetDownloading) {
        this.isTopperSheetDownloading = isTopperSheetDownloading;
    }
}
