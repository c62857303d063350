// Stands in for firebase-auth's internal zzx (not served): the signed-in user as the auth
// service described it.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class zzx extends FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final String idToken;

    public zzx(String uid, String displayName, String email, String idToken) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.idToken = idToken;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String zzf() {
        return idToken;
    }
}
