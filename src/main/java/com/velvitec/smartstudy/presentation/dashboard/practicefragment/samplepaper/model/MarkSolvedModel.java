package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model;

import exam.support.Alias;
import exam.support.lib.Exposed;

/**
 * Request body for marking a sample paper solved; only the paper id is sent, the user id travels
 * separately in the call.
 */
public class MarkSolvedModel {

    /**
     * The field is serialized under the name "PaperId", so renaming the Java field does not change
     * the wire format.
     */
    @Alias("PaperId")
    @Exposed
    public String samplePaperId;

    public String getSamplePaperId() {
        return samplePaperId;
    }

    public void setSamplePaperId(String samplePaperId) {
        this.samplePaperId = samplePaperId;
    }
}
