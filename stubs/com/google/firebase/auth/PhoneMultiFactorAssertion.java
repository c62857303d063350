// Stands in for firebase-auth's PhoneMultiFactorAssertion (not served): the phone credential that
// proves the second factor.
package com.google.firebase.auth;

public class PhoneMultiFactorAssertion {
    private final PhoneAuthCredential credential;

    public PhoneMultiFactorAssertion(PhoneAuthCredential credential) {
        this.credential = credential;
    }

    public PhoneAuthCredential zza() {
        return credential;
    }
}
