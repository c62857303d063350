package com.velvitec.smartstudy.repository.pojo.rftextbookchaptersolution;

import exam.support.Alias;
import exam.support.json.Exposed;

import java.util.List;

/**
 * Response body for a textbook's chapter solution list; fields are filled by key name from the
 * payload, so the alias strings must match the server's keys exactly.
 */
public class RfChapterSolution {
    @Alias("success")
    @Exposed
    public Boolean success;
    @Alias("TextBookSolutionChapterList")
    @Exposed
    public List<TextBookSolutionChapterList> textBookSolutionChapterList = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<TextBookSolutionChapterList> getTextBookSolutionChapterList() {
        return textBookSolutionChapterList;
    }
}
