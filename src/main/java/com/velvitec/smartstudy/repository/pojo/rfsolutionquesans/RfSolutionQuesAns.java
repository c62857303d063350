/*
 * Top-level result of a solution question-and-answer request: a success flag, the question groups
 * and a shared image list, all filled by Gson from the keys shown.
 */
package com.velvitec.smartstudy.repository.pojo.rfsolutionquesans;

import com.velvitec.smartstudy.repository.pojo.common.Image;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class RfSolutionQuesAns {

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("SolutionQuestionList")
    @Expose
    public List<SolutionQuestionList> solutionQuestionList = null;

    @SerializedName("Images")
    @Expose
    public List<Image> images = null;

    /**
     * Never returns null. A missing "Images" key yields a new empty list on every call, so items
     * added to that list are not kept.
     */
    public List<Image> getImages() {
        return images == null ? new ArrayList<>() : images;
    }

    /**
     * Unlike getImages, this returns the parsed list as is, and that is null when the key is
     * absent.
     */
    public List<SolutionQuestionList> getSolutionQuestionList() {
        return solutionQuestionList;
    }

    public Boolean getSuccess() {
        return success;
    }
}
