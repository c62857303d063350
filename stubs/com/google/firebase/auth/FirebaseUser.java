// Stands in for firebase-auth's FirebaseUser (not served): the signed-in user's profile.
package com.google.firebase.auth;

import java.util.List;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    /** The user's ID token, sent with the calls made for the user. */
    public abstract String zzf();

    /** The ids of the providers linked to the user. */
    public abstract List zzg();

    public abstract boolean isAnonymous();
}
