/*
 * Holds a username, one-time code and new password for a password reset; the constructor fills all
 * three and the setters can replace any of them.
 */
package com.velvitec.smartstudy.model;

public class SetPassword {

    /**
     * {
     * "username": "...",
     * "OTP": "123455",
     * "newpassword": "test"
     * }
     */

    public String getNewpassword() {
        return newpassword;
    }

    public String getOTP() {
        return OTP;
    }

    public String getUsername() {
        return username;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public SetPassword(String username, String OTP, String newpassword) {
        this.username = username;
        this.OTP = OTP;
        this.newpassword = newpassword;
    }

    private String username;
    /**
     * Kept as a String, so an OTP with leading zeros such as "012345" keeps them.
     */
    private String OTP;
    private String newpassword;
}
