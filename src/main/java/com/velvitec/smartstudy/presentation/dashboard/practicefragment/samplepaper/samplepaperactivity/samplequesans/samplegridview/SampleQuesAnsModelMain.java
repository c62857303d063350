/*
 * Serializable holder that pairs a page index, kept as a string, with the list of question models
 * on that page. It has only getters and setters.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.samplequesans.samplegridview;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.samplequesans.SamplePaperQuesAnsModel;

import java.io.Serializable;
import java.util.ArrayList;

public class SampleQuesAnsModelMain implements Serializable {
    private String pageIndexNumber;

    /**
     * Public as well as settable. Serializing the holder succeeds only if every element in the
     * list is itself serializable.
     */
    public ArrayList<SamplePaperQuesAnsModel> samplePaperQuesAnsModels;

    public String getPageIndexNumber() {
        return pageIndexNumber;
    }

    public ArrayList<SamplePaperQuesAnsModel> getSamplePaperQuesAnsModels() {
        return samplePaperQuesAnsModels;
    }

    public void setPageIndexNumber(String pageIndexNumber) {
        this.pageIndexNumber = pageIndexNumber;
    }

    public void setSamplePaperQuesAnsModels(ArrayList<SamplePaperQuesAnsModel> samplePaperQuesAnsModels) {
        this.samplePaperQuesAnsModels = samplePaperQuesAnsModels;
    }
}
