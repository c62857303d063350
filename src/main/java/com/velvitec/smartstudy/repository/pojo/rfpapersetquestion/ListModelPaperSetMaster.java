/*
 * Holds one paper-set entry that Gson decodes, with each field bound to its JSON key by
 * @SerializedName. Getters expose all five values. Only the two PDF fields have setters, so a
 * caller can swap the question or answer PDF value after decoding, while the ID, name and
 * completion flag stay as decoded.
 */
package com.velvitec.smartstudy.repository.pojo.rfpapersetquestion;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ListModelPaperSetMaster {

    @SerializedName("PaperSetID")
    @Expose
    public String paperSetID;
    @SerializedName("PaperSetName")
    @Expose
    public String paperSetName;
    @SerializedName("Answerpdf")
    @Expose
    public String answerPdf;
    @SerializedName("Questionpdf")
    @Expose
    public String questionPdf;
    /**
     * This field is a primitive, so when "CompleteAnswer" is missing or null in the JSON, Gson
     * leaves it at false rather than null.
     */
    @SerializedName("CompleteAnswer")
    @Expose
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
