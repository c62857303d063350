/*
 * Wraps a syllabus list response made of a success flag and SyllabusList items read from the
 * "SyllabusList" key. Both stay null when their keys are missing, because they are boxed or object
 * types.
 */
package com.velvitec.smartstudy.repository.pojo.reSysllbabus;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfSyllabus {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("SyllabusList")
    @Expose
    public List<SyllabusList> syllabusList = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<SyllabusList> getSyllabusList() {
        return syllabusList;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setSyllabusList(List<SyllabusList> syllabusList) {
        this.syllabusList = syllabusList;
    }

}
