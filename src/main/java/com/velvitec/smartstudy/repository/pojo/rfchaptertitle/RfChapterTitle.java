package com.velvitec.smartstudy.repository.pojo.rfchaptertitle;

import exam.support.Alias;
import exam.support.json.Expose;

import java.util.List;

/**
 * Top-level response: the data key holds one entry per chapter, and success holds the request
 * outcome.
 */
public class RfChapterTitle {
    @Alias("data")
    @Expose
    public List<ListVideosListBySubjectTitle> listVideosListBySubject = null;
    @Alias("success")
    @Expose
    public Boolean success;

    public List<ListVideosListBySubjectTitle> getListVideosListBySubject() {
        return listVideosListBySubject;
    }

    public Boolean getSuccess() {
        // May return null when the success key is absent.
        return success;
    }

    public void setListVideosListBySubject(List<ListVideosListBySubjectTitle> listVideosListBySubject) {
        this.listVideosListBySubject = listVideosListBySubject;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }


}
