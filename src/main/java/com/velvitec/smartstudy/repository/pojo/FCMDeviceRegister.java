package com.velvitec.smartstudy.repository.pojo;

import exam.support.libs.Expose;
import exam.support.libs.SerializedName;

/**
 * Maps only the "Message" key. The getter and setter are named response but read and write
 * message.
 */
public class FCMDeviceRegister {
    @SerializedName("Message")
    @Expose
    public String message;

    public String getResponse() {
        return message;
    }

    public void setResponse(String response) {
        this.message = response;
    }

}
