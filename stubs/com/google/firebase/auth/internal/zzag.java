// Stands in for Firebase Auth's internal multi-factor session (not served): holds what an
// enrollment sends (zzc) and, for a second-factor sign-in, the pending credential (zzd).
package com.google.firebase.auth.internal;

public class zzag {
    private final String pendingCredential;
    private final String signInPendingCredential;

    public zzag(String pendingCredential) {
        this(pendingCredential, null);
    }

    public zzag(String pendingCredential, String signInPendingCredential) {
        this.pendingCredential = pendingCredential;
        this.signInPendingCredential = signInPendingCredential;
    }

    public final String zzc() {
        return pendingCredential;
    }

    public final String zzd() {
        return signInPendingCredential;
    }
}
