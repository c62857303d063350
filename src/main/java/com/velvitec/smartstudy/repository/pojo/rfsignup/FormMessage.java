/*
 * Gson model of a server message block: an error and description pair, three status flags, and
 * message text in three shapes. Only the error pair has setters, so an instance can be filled in
 * code without any JSON.
 */
package com.velvitec.smartstudy.repository.pojo.rfsignup;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class FormMessage {

    @SerializedName(value = "error")
    @Expose
    public String error;
    @SerializedName(value = "error_description")
    @Expose
    public String errorDescription;
    @SerializedName(value = "EntryStatus")
    @Expose
    public Boolean entryStatus;
    @SerializedName(value = "isExecption")
    @Expose
    public Boolean isExecption;
    @SerializedName(value = "isReadData")
    @Expose
    public Boolean isReadData;
    /**
     * The keys Message (a list of strings) and Messages (one string) differ by one letter and are
     * filled independently; getMessages returns only the single string.
     */
    @SerializedName(value = "Message")
    @Expose
    public List<java.lang.String> message = null;
    @SerializedName(value = "Messages")
    @Expose
    public String messages;
    /**
     * Typed Object, so Gson stores whatever JSON arrives here, such as a String, Double, Boolean,
     * List or map.
     */
    @SerializedName(value = "MessageHtml")
    @Expose
    public Object messageHtml;
    @SerializedName(value = "ReturnID")
    @Expose
    public String returnID;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getMessages() {
        return messages;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
