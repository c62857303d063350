/*
 * Models the paper-year response: a success flag and the "ListPaperSetBySubject" array of rows.
 * Both are wrappers with no setters. Each one is null when its key is missing, so callers should
 * check for null before iterating or unboxing.
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperyear;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfPaperYear {

    @SerializedName("success")
@Expose
    public Boolean success;

    public List<ListPaperSetBySubject> getListPaperSetBySubject() {
        return listPaperSetBySubject;
    }

    @SerializedName("ListPaperSetBySubject")
    @Expose
    public List<ListPaperSetBySubject> listPaperSetBySubject = null;

    public Boolean getSuccess() {
        return success;
    }

}
