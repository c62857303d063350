/*
 * Top-level response for a chapter-title request: the data array parsed into chapter entries plus
 * the success flag.
 */
package com.velvitec.smartstudy.repository.pojo.rfchaptertitle;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfChapterTitle {
    @SerializedName("data")
    @Expose
    public List<ListVideosListBySubjectTitle> listVideosListBySubject = null;
    @SerializedName("success")
    @Expose
    public Boolean success;

    public List<ListVideosListBySubjectTitle> getListVideosListBySubject() {
        return listVideosListBySubject;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setListVideosListBySubject(List<ListVideosListBySubjectTitle> listVideosListBySubject) {
        this.listVideosListBySubject = listVideosListBySubject;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }


}
