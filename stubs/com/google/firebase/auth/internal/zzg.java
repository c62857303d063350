// Stands in for firebase-auth's internal zzg (not served): hears that a call signed a user in,
// with the token response that came with it.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public interface zzg {
    void zza(Object tokenResponse, FirebaseUser user);
}
