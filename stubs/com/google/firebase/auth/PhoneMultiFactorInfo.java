// Stands in for firebase-auth's PhoneMultiFactorInfo (not served): a phone number enrolled as a
// second factor, named by its uid.
package com.google.firebase.auth;

public class PhoneMultiFactorInfo {
    private final String uid;

    public PhoneMultiFactorInfo(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
