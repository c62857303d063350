/*
 * Holds the reply to a password change: a nullable entry status plus two message fields bound to
 * different keys. "Message" is a list of strings and "Messages" is a single string.
 */
package com.velvitec.smartstudy.repository.pojo.rfchangepassword;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfChangepassword {

    @Expose
    @SerializedName("EntryStatus")
    public Boolean entryStatus;
    @Expose
    @SerializedName("Message")
    public List<String> message = null;
    @Expose
    @SerializedName("Messages")
    public String messages;

    /**
     * Returns null rather than false when "EntryStatus" is missing.
     */
    public Boolean getEntryStatus() {
        return entryStatus;
    }

    public List<String> getMessage() {
        return message;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

}
