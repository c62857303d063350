// Stands in for Firebase Auth's internal multi-factor session (not served): holds the pending credential.
package com.google.firebase.auth.internal;

public class zzag {
    private final String pendingCredential;

    public zzag(String pendingCredential) {
        this.pendingCredential = pendingCredential;
    }

    public final String zzc() {
        return pendingCredential;
    }
}
