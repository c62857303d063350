package com.velvitec.smartstudy.repository.pojo.rfsubmitcourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to UpdateUserCourse; data is the updated user profile.
 */
public class RfSubmitCourse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private RfUpdateCourseData data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public RfUpdateCourseData getData() {
        return data;
    }

}
