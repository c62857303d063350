package com.velvitec.smartstudy.repository.pojo.rfsubmitcourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvitec.smartstudy.repository.pojo.RfStatus;

/**
 * Reply to UpdateUserCourse; data is the updated user profile.
 */
public class RfSubmitCourse extends RfStatus {

    @SerializedName("data")
    @Expose
    private RfUpdateCourseData data;

    public RfUpdateCourseData getData() {
        return data;
    }

}
