/*
 * Gathers the sections of a feed screen from one JSON object: several lists of FeedList under keys
 * such as TopThreeQuestions, TopFiveVideo and FeedList, plus a single promotions entry. Each list
 * field starts null and stays null when its key is missing, so every getter can return null. The
 * sizes suggested by the names are not checked here; a list holds as many items as the reply
 * contains.
 */
package com.velvitec.smartstudy.repository.pojo.rffeedlistdata;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ListFeedDisplay {
    @SerializedName("TopThreeQuestions")
    @Expose
    public List<FeedList> topThreeQuestions = null;
    /**
     * The Java name drops the underscore from the key Top5_6Questions; renaming the field is
     * harmless, but changing the SerializedName text stops the list from being filled.
     */
    @SerializedName("Top5_6Questions")
    @Expose
    public List<FeedList> top56Questions = null;
    @SerializedName("TopFiveVideo")
    @Expose
    public List<FeedList> topFiveVideo = null;
    /**
     * A single FeedList, not a list, so a JSON array under Promotions makes Gson throw a
     * JsonSyntaxException instead of filling it.
     */
    @SerializedName("Promotions")
    @Expose
    public FeedList promotions;
    @SerializedName("TopFiveBlogs")
    @Expose
    public List<FeedList> topFiveBlogs = null;
    /**
     * The key Top9_t0_15Questions is written with t0 as it stands and maps to top9T015Questions;
     * the same pattern holds for Top17_t0_18Questions below.
     */
    @SerializedName("Top9_t0_15Questions")
    @Expose
    public List<FeedList> top9T015Questions = null;
    @SerializedName("NextFiveVideo")
    @Expose
    public List<FeedList> nextFiveVideo = null;
    @SerializedName("Top17_t0_18Questions")
    @Expose
    public List<FeedList> top17T018Questions = null;
    @SerializedName("TopFiveSuggestion_Tip")
    @Expose
    public List<FeedList> topFiveSuggestionTip = null;
    @SerializedName("Top20Questions")
    @Expose
    public List<FeedList> top20Questions = null;
    /**
     * The general feed list, keyed FeedList, shares its name with the element type; Gson matches
     * the key as text, not as a type.
     */
    @SerializedName("FeedList")
    @Expose
    public List<FeedList> feedList = null;

    public List<FeedList> getFeedList() {
        return feedList;
    }

    public List<FeedList> getNextFiveVideo() {
        return nextFiveVideo;
    }

    public FeedList getPromotions() {
        return promotions;
    }

    public List<FeedList> getTop17T018Questions() {
        return top17T018Questions;
    }

    public List<FeedList> getTop20Questions() {
        return top20Questions;
    }

    public List<FeedList> getTop56Questions() {
        return top56Questions;
    }

    public List<FeedList> getTop9T015Questions() {
        return top9T015Questions;
    }

    public List<FeedList> getTopFiveBlogs() {
        return topFiveBlogs;
    }

    public List<FeedList> getTopFiveSuggestionTip() {
        return topFiveSuggestionTip;
    }

    public List<FeedList> getTopFiveVideo() {
        return topFiveVideo;
    }

    public List<FeedList> getTopThreeQuestions() {
        return topThreeQuestions;
    }

    public void setFeedList(List<FeedList> feedList) {
        this.feedList = feedList;
    }

    public void setNextFiveVideo(List<FeedList> nextFiveVideo) {
        this.nextFiveVideo = nextFiveVideo;
    }

    public void setPromotions(FeedList promotions) {
        this.promotions = promotions;
    }

    public void setTop17T018Questions(List<FeedList> top17T018Questions) {
        this.top17T018Questions = top17T018Questions;
    }

    public void setTop20Questions(List<FeedList> top20Questions) {
        this.top20Questions = top20Questions;
    }

    public void setTop56Questions(List<FeedList> top56Questions) {
        this.top56Questions = top56Questions;
    }

    public void setTop9T015Questions(List<FeedList> top9T015Questions) {
        this.top9T015Questions = top9T015Questions;
    }

    public void setTopFiveBlogs(List<FeedList> topFiveBlogs) {
        this.topFiveBlogs = topFiveBlogs;
    }

    public void setTopFiveSuggestionTip(List<FeedList> topFiveSuggestionTip) {
        this.topFiveSuggestionTip = topFiveSuggestionTip;
    }

    public void setTopFiveVideo(List<FeedList> topFiveVideo) {
        this.topFiveVideo = topFiveVideo;
    }

    public void setTopThreeQuestions(List<FeedList> topThreeQuestions) {
        this.topThreeQuestions = topThreeQuestions;
    }
}
