/*
 * Holds the nested result block of a JSON reply as plain fields that Gson fills by reflection,
 * each from the key named in its @SerializedName annotation. The accessors only read or overwrite
 * one field each, with no checks or conversion.
 */
package com.velvitec.smartstudy.repository.pojo.rfupdateinstitudecode;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class FormResult {

    /**
     * Boolean wrappers are used instead of primitives, so a flag the reply leaves out stays null
     * rather than false; unboxing it in a condition then throws NullPointerException.
     */
    @Expose
    @SerializedName("EntryStatus")
    private Boolean entryStatus;
    @Expose
    @SerializedName("isExecption")
    private Boolean isExecption;
    @Expose
    @SerializedName("isReadData")
    private Boolean isReadData;
    @Expose
    @SerializedName("MessageHtml")
    private String messageHtml;
    @Expose
    @SerializedName("Messages")
    private String messages;
    @Expose
    @SerializedName("ReturnID")
    private String returnID;
    /**
     * Gson builds each untyped element from its JSON shape: an object becomes a map and a number
     * becomes a Double. The field stays null when the key is absent.
     */
    @Expose
    @SerializedName("Message")
    private List<Object> message = null;

    public Boolean getEntryStatus() {
        return entryStatus;
    }

    public Boolean getIsExecption() {
        return isExecption;
    }

    public Boolean getIsReadData() {
        return isReadData;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show through this object.
     */
    public List<Object> getMessage() {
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

    public void setMessage(List<Object> message) {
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
