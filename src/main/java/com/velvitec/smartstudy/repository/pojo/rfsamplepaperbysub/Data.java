/*
 * Holds the two question lists of a sample paper, read by Gson from MasterQuestions and
 * MasterSubQuestions. Both use SamplePaperQuestionList, whose alternate key names let the same
 * fields take either the master or the sub-question answer and description.
 */
package com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class Data {

    @SerializedName("MasterQuestions")
    @Expose
    public List<SamplePaperQuestionList> masterQues = null;

    @SerializedName("MasterSubQuestions")
    @Expose
    public List<SamplePaperQuestionList> subQues = null;

    public List<SamplePaperQuestionList> getMasterQues() {
        return masterQues;
    }

    public List<SamplePaperQuestionList> getSubQues() {
        return subQues;
    }

    public void setMasterQues(List<SamplePaperQuestionList> masterQues) {
        this.masterQues = masterQues;
    }

    public void setSubQues(List<SamplePaperQuestionList> subQues) {
        this.subQues = subQues;
    }
}
