// Stands in for Firebase Auth's ActionCodeSettings (not served): the settings of an e-mail action link.
package com.google.firebase.auth;

public class ActionCodeSettings {
    private int requestType;

    /** Sets which e-mail action these settings go with. */
    public void zzg(int requestType) {
        this.requestType = requestType;
    }
}
