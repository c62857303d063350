// Stands in for firebase-auth's internal zzr (not served): the result of a sign-in, the user it
// signed in.
package com.google.firebase.auth.internal;

public class zzr {
    private final zzx user;

    public zzr(zzx user) {
        this.user = user;
    }

    public zzx getUser() {
        return user;
    }
}
