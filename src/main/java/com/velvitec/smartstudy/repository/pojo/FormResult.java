/*
 * Gson model of a form submission result, with an entry status and two separate message keys.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormResult {

    /**
     * Boxed Boolean, so an absent EntryStatus stays null rather than false; no setter exists for
     * it.
     */
    @SerializedName("EntryStatus")
    @Expose
    private Boolean entryStatus;
    /**
     * Gson fills this untyped list with its default types: strings, doubles, maps and lists.
     * Messages, below, is a different key that holds a single string.
     */
    @SerializedName("Message")
    @Expose
    private List<Object> message = null;
    @SerializedName("Messages")
    @Expose
    private String messages;

    public Boolean getEntryStatus() {
        return entryStatus;
    }

    public List<Object> getMessage() {
        return message;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessage(List<Object> message) {
        this.message = message;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

}
