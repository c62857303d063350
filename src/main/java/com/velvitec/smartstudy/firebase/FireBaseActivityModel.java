/*
 * Plain holder for a device's activity state: a device id, a logout flag and the last activity
 * time as a string, with public fields that are also reachable through getters and setters.
 */
package com.velvitec.smartstudy.firebase;

public class FireBaseActivityModel {
    public String deviceId;

    public boolean isLogout;

    public String lastActivityDateTime;

    public String getDeviceId() {
        return deviceId;
    }

    public String getLastActivityDateTime() {
        return lastActivityDateTime;
    }

    public boolean isLogout() {
        return isLogout;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLastActivityDateTime(String lastActivityDateTime) {
        this.lastActivityDateTime = lastActivityDateTime;
    }

    public void setLogout(boolean logout) {
        isLogout = logout;
    }
}
