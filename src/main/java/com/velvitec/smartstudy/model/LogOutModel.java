/*
 * Bundles a user id and a device id for logging out; both are fixed by the constructor, as there
 * are no setters, and toString prints them.
 */
package com.velvitec.smartstudy.model;

public class LogOutModel {

    /**
     * {
     * "UserID": "",
     * "DeviceID": "1234545"
     * }
     */

    private String userid;
    private String deviceid;


    public LogOutModel(String userid, String deviceid) {
        this.userid = userid;
        this.deviceid = deviceid;
    }

    @Override
    public String toString() {
        return "LogOutModel{" +
                "userid='" + userid + '\'' +
                ", deviceid='" + deviceid + '\'' +
                '}';
    }
}
