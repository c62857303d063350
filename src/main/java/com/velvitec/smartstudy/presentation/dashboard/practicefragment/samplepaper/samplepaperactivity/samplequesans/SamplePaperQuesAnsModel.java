package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.samplequesans;

import java.io.Serializable;

/**
 * One question cell of the sample paper grid: its running index and favourite flag (0 or 1).
 */
public class SamplePaperQuesAnsModel implements Serializable {
    private int questionIndex;
    /**
     * This is an int flag, not a boolean: 1 means favourite and 0 means not.
     */
    private int isFavourite;

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }
}
