package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans;

import java.io.Serializable;

/**
 * A board and year in which a question appeared; held in serializable question models.
 */
public class StarCountQuestion implements Serializable {
    /**
     * There are no setters or constructor here. Both fields stay null unless filled when a
     * containing model is deserialized.
     */
    private String boardName;
    private String yearCodeDisp;

    public String getBoardName() {
        return boardName;
    }

    public String getYearCodeDisp() {
        return yearCodeDisp;
    }
}
