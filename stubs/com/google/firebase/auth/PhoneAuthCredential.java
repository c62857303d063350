// Stands in for firebase-auth's PhoneAuthCredential (not served): a verified phone number's
// verification id and SMS code.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    private final String verificationId;
    private final String smsCode;

    public PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getVerificationId() {
        return verificationId;
    }
}
