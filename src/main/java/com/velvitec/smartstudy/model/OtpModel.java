/*
 * Wraps a single email address, set once by the constructor and read-only afterwards.
 */
package com.velvitec.smartstudy.model;

public class OtpModel {

    public OtpModel(String email) {
        Email = email;
    }

    public String getEmail() {
        return Email;
    }

    //{"Email": "..."}
    private String Email;
}
