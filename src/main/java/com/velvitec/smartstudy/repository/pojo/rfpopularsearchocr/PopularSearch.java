/*
 * Holds one popular-search entry decoded by Gson: the question text, its answer, the subject
 * display name and how many times it was searched. It has only getters, so the values are
 * read-only except through the public fields.
 */
package com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PopularSearch {

    @SerializedName("QuestionAnswer")
    @Expose
    public String questionAnswer;
    @SerializedName("QuestionDescription")
    @Expose
    public String questionDescription;
    /**
     * This is an Integer wrapper, so it is null when "SearchCount" is absent. Sorting or comparing
     * on the unboxed value would then throw a NullPointerException.
     */
    @SerializedName("SearchCount")
    @Expose
    public Integer searchCount;
    @SerializedName("SubjectNameDisp")
    @Expose
    public String subjectNameDisp;

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public String getSubjectNameDisp() {
        return subjectNameDisp;
    }

}
