package com.velvitec.smartstudy.repository.pojo.rfcommunitystats;

import com.velvitec.smartstudy.repository.pojo.rffeedlistdata.FeedList;

import exam.support.sd2;
import exam.support.sh0;

import java.util.List;

/**
 * Groups three lists of FeedList items; each list starts as null, not empty.
 */
public class Data {
    @sd2("lstQuestionAsked")
    @sh0
    private List<FeedList> lstQuestionAsked = null;
    @sd2("lstAnwerGiven")
    @sh0
    private List<FeedList> lstAnwerGiven = null;
    @sd2("lstTipsShared")
    @sh0
    private List<FeedList> lstTipsShared = null;

    /**
     * Spelled "Anwer" to match the annotation value and the setter; renaming only the field or
     * accessor breaks the pairing.
     */
    public List<FeedList> getLstAnwerGiven() {
        return lstAnwerGiven;
    }

    /**
     * May return null; handle it separately from an empty list.
     */
    public List<FeedList> getLstQuestionAsked() {
        return lstQuestionAsked;
    }

    public List<FeedList> getLstTipsShared() {
        return lstTipsShared;
    }

    public void setLstAnwerGiven(List<FeedList> lstAnwerGiven) {
        this.lstAnwerGiven = lstAnwerGiven;
    }

    public void setLstQuestionAsked(List<FeedList> lstQuestionAsked) {
        this.lstQuestionAsked = lstQuestionAsked;
    }

    public void setLstTipsShared(List<FeedList> lstTipsShared) {
        this.lstTipsShared = lstTipsShared;
    }

}
