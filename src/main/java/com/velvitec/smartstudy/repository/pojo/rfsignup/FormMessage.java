package com.velvitec.smartstudy.repository.pojo.rfsignup;

import exam.support.Alias;
import exam.support.annotation.Exposed;

import java.util.List;

/**
 * Status and message envelope; mixes lowercase OAuth-style error keys with capitalized status
 * keys.
 */
public class FormMessage {

    @Alias(value = "error")
    @Exposed
    public String error;
    @Alias(value = "error_description")
    @Exposed
    public String errorDescription;
    @Alias(value = "EntryStatus")
    @Exposed
    public Boolean entryStatus;
    /**
     * The alias keeps the spelling "isExecption", which must match the key exactly or the value
     * stays null.
     */
    @Alias(value = "isExecption")
    @Exposed
    public Boolean isExecption;
    @Alias(value = "isReadData")
    @Exposed
    public Boolean isReadData;
    /**
     * "Message" is a list while "Messages" below is a single string; both keys bind separately.
     */
    @Alias(value = "Message")
    @Exposed
    public List<java.lang.String> message = null;
    @Alias(value = "Messages")
    @Exposed
    public String messages;
    /**
     * Typed as Object because its shape is not fixed here.
     */
    @Alias(value = "MessageHtml")
    @Exposed
    public Object messageHtml;
    @Alias(value = "ReturnID")
    @Exposed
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
