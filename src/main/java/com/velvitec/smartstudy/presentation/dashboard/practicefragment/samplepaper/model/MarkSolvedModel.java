/*
 * Holds the sample paper id sent as the request body by MarkasSolved; Gson writes it under the
 * JSON key PaperId.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class MarkSolvedModel {

    /**
     * The serialized name differs from the field name, so renaming the field is safe, but changing
     * the annotation changes the JSON key.
     */
    @SerializedName("PaperId")
    @Expose
    public String samplePaperId;

    public String getSamplePaperId() {
        return samplePaperId;
    }

    public void setSamplePaperId(String samplePaperId) {
        this.samplePaperId = samplePaperId;
    }
}
