/*
 * Groups the questions of one exercise under a chapter-topic id. Gson fills the nested list of
 * SBQTMasterQuestionsViewList rows from the "SBQT_MasterQuestionsViewList" key.
 */
package com.velvitec.smartstudy.repository.pojo.rfsolutionquesans;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class SolutionQuestionList {

    @SerializedName("ChapterTopicID")
    @Expose
    public String chapterTopicId;

    @SerializedName("ExcerciseName")
    @Expose
    public String excerciseName;

    @SerializedName("SBQT_MasterQuestionsViewList")
    @Expose
    public List<SBQTMasterQuestionsViewList> sBQTMasterQuestionsViewList = null;

    public String getChapterTopicId() {
        return chapterTopicId;
    }

    public String getExerciseName() {
        return excerciseName;
    }

    /**
     * Returns the list as parsed, so it is null when the key is missing; check for null before
     * iterating.
     */
    public List<SBQTMasterQuestionsViewList> getsBQTMasterQuestionsViewList() {
        return sBQTMasterQuestionsViewList;
    }
}
