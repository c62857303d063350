package com.velvitec.smartstudy.repository.pojo.rfsolutionquesans;

import exam.support.sd2;
import exam.support.sh0;

import java.util.List;

/**
 * The Java name excerciseName keeps the key's spelling, while the getter uses the corrected
 * spelling.
 */
public class SolutionQuestionList {

    @sd2("ChapterTopicID")
    @sh0
    public String chapterTopicId;

    @sd2("ExcerciseName")
    @sh0
    public String excerciseName;

    @sd2("SBQT_MasterQuestionsViewList")
    @sh0
    public List<SBQTMasterQuestionsViewList> sBQTMasterQuestionsViewList = null;

    public String getChapterTopicId() {
        return chapterTopicId;
    }

    /**
     * Returns excerciseName; only the getter name is spelled differently.
     */
    public String getExerciseName() {
        return excerciseName;
    }

    /**
     * May return null, since no empty-list fallback is applied here.
     */
    public List<SBQTMasterQuestionsViewList> getsBQTMasterQuestionsViewList() {
        return sBQTMasterQuestionsViewList;
    }
}
