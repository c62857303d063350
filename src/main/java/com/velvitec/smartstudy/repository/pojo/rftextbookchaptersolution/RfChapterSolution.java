/*
 * Gson target for a chapter-solution reply, pairing a success flag with the list of chapter
 * entries.
 */
package com.velvitec.smartstudy.repository.pojo.rftextbookchaptersolution;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfChapterSolution {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("TextBookSolutionChapterList")
    @Expose
    public List<TextBookSolutionChapterList> textBookSolutionChapterList = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<TextBookSolutionChapterList> getTextBookSolutionChapterList() {
        return textBookSolutionChapterList;
    }
}
