/*
 * Holds the parsed reply of an assignment-list request: Gson fills the three fields from the JSON
 * keys "data", "message" and "success", and callers read them back through the getters.
 */
package com.velvitec.smartstudy.repository.pojo.rfmyassignment;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfMyAssignMent {

    @Expose
    @SerializedName(value = "data")
    private List<RfMyAssignMentList> rfMyAssignMentLists = null;

    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "success")
    private Boolean success;

    /**
     * Returns the list stored under the key "data"; it stays null when that key is missing,
     * because the field starts as null.
     */
    public List<RfMyAssignMentList> getData() {
        return rfMyAssignMentLists;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Boxed Boolean, so a missing key gives null, and using it directly as a condition then throws
     * NullPointerException.
     */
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
