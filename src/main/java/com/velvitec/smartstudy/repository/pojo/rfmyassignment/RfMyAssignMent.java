package com.velvitec.smartstudy.repository.pojo.rfmyassignment;

import exam.support.sd2;
import exam.support.sh0;

import java.util.List;

/**
 * Response envelope for the assignment list. Fields start null and are filled by whatever reads
 * the annotated keys, so a key absent from the payload stays null.
 */
public class RfMyAssignMent {

    @sh0
    @sd2(value = "data")
    private List<RfMyAssignMentList> rfMyAssignMentLists = null;

    @sh0
    @sd2(value = "message")
    private String message;

    @sh0
    @sd2(value = "success")
    private Boolean success;

    /**
     * Named getData rather than after the field so callers use the payload key "data"; it returns
     * null, not an empty list, when "data" was absent.
     */
    public List<RfMyAssignMentList> getData() {
        return rfMyAssignMentLists;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<RfMyAssignMentList> data) {
        this.rfMyAssignMentLists = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
