/*
 * Maps a list reply's paging counts; the fields are boxed Integer, so a missing count reads null
 * rather than 0, and only Gson sets them.
 */
package com.velvitec.smartstudy.repository.pojo.rfyubtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging counts of a YouTube Data API list.
 */
public class PageInfo {

    @SerializedName("totalResults")
    @Expose
    private Integer totalResults;
    @SerializedName("resultsPerPage")
    @Expose
    private Integer resultsPerPage;

    public Integer getTotalResults() {
        return totalResults;
    }

    public Integer getResultsPerPage() {
        return resultsPerPage;
    }

}
