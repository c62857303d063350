// Stands in for firebase-auth's internal zzbk (not served): the listener of a call made for the
// signed-in user, hearing both the user it signed in and its tokens.
package com.google.firebase.auth.internal;

public interface zzbk extends zzg, zzan {
}
