// Stands in for firebase-auth's internal zzh (not served): turns a credential into the payload
// of the signInWithCredential call.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthCredential;

import exam.support.CredentialPayload;

public final class zzh {
    private zzh() {
    }

    public static CredentialPayload zza(AuthCredential credential, String idToken) {
        return new CredentialPayload(credential.getProvider(), credential, idToken);
    }
}
