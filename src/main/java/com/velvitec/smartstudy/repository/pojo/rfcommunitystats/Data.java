/*
 * Groups three lists of feed items from one JSON object, under the keys lstQuestionAsked,
 * lstAnwerGiven and lstTipsShared, and uses FeedList for every entry. Each list stays null when
 * its key is missing, so callers must check for null before iterating.
 */
package com.velvitec.smartstudy.repository.pojo.rfcommunitystats;

import com.velvitec.smartstudy.repository.pojo.rffeedlistdata.FeedList;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class Data {
    @SerializedName("lstQuestionAsked")
    @Expose
    private List<FeedList> lstQuestionAsked = null;
    /**
     * The Java name copies the key's spelling; changing the SerializedName value would stop this
     * list from being filled.
     */
    @SerializedName("lstAnwerGiven")
    @Expose
    private List<FeedList> lstAnwerGiven = null;
    @SerializedName("lstTipsShared")
    @Expose
    private List<FeedList> lstTipsShared = null;

    public List<FeedList> getLstAnwerGiven() {
        return lstAnwerGiven;
    }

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
