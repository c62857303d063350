package com.velvitec.smartstudy.repository.pojo.rfpapersetquestion;

import exam.support.sd2;
import exam.support.sh0;

/**
 * A paper set entry inside RfPaperSet. Only the two PDF fields have setters, so ID, name and
 * completeAnswer keep whatever value they were given at creation.
 */
public class ListModelPaperSetMaster {

    @sd2("PaperSetID")
    @sh0
    public String paperSetID;
    @sd2("PaperSetName")
    @sh0
    public String paperSetName;
    @sd2("Answerpdf")
    @sh0
    public String answerPdf;
    @sd2("Questionpdf")
    @sh0
    public String questionPdf;
    /**
     * Primitive boolean, so it reads false when no value was ever assigned, never null.
     */
    @sd2("CompleteAnswer")
    @sh0
    public boolean completeAnswer;

    public String getAnswerPdf() {
        return answerPdf;
    }

    public String getPaperSetID() {
        return paperSetID;
    }

    public String getPaperSetName() {
        return paperSetName;
    }


    public String getQuestionPdf() {
        return questionPdf;
    }


    public boolean isCompleteAnswer() {
        return completeAnswer;
    }

    public void setAnswerPdf(String answerPdf) {
        this.answerPdf = answerPdf;
    }

    public void setQuestionPdf(String questionPdf) {
        this.questionPdf = questionPdf;
    }
}
