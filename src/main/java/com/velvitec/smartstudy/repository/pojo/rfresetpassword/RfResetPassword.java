/*
 * Carries a reset-password reply as Gson parses it: status flags, a plain and an HTML message, a
 * list of message lines and a returned ID, each on a public field with a matching getter and
 * setter. Every field is a reference type, so any key missing from the JSON reads back as null.
 */
package com.velvitec.smartstudy.repository.pojo.rfresetpassword;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfResetPassword {

    @SerializedName("EntryStatus")
    @Expose
    public Boolean entryStatus;

    @SerializedName("isExecption")
    @Expose
    public Boolean isExecption;

    @SerializedName("isReadData")
    @Expose
    public Boolean isReadData;

    @SerializedName("MessageHtml")
    @Expose
    public String messageHtml;

    /**
     * Messages is a single string, while Message below is a JSON array. The two keys differ only
     * by the trailing s and map to separate fields.
     */
    @SerializedName("Messages")
    @Expose
    public String messages;

    /**
     * Null, not an empty list, when the array is absent.
     */
    @SerializedName("Message")
    @Expose
    public List<String> message = null;

    @SerializedName("ReturnID")
    @Expose
    public String returnID;

    public Boolean getEntryStatus() {
        return entryStatus;
    }

    public Boolean getIsExecption() {
        return isExecption;
    }

    public Boolean getIsReadData() {
        return isReadData;
    }

    public List<String> getMessage() {
        return message;
    }

    public String getMessageHtml() {
        return messageHtml;
    }

    public String getMessages() {
        return messages;
    }

    public String getReturnID() {
        return returnID;
    }


    public void setEntryStatus(Boolean entryStatus) {
        this.entryStatus = entryStatus;
    }

    public void setIsExecption(Boolean isExecption) {
        this.isExecption = isExecption;
    }

    public void setIsReadData(Boolean isReadData) {
        this.isReadData = isReadData;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public void setMessageHtml(String messageHtml) {
        this.messageHtml = messageHtml;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public void setReturnID(String returnID) {
        this.returnID = returnID;
    }
}
