/*
 * Holds the Message key of a device-registration reply; the getter and setter are named for a
 * response but read and write the same message field.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
