package com.velvitec.smartstudy.repository.pojo.reSysllbabus;

import exam.support.Alias;
import exam.support.json.Serialized;

import java.util.List;

/**
 * Wrapper for the syllabus response: a success flag and the list under "SyllabusList".
 */
public class RfSyllabus {

    /**
     * Boxed Boolean, so null means the key was absent, which differs from false.
     */
    @Alias("success")
    @Serialized
    public Boolean success;
    @Alias("SyllabusList")
    @Serialized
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
