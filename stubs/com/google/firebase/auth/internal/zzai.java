// Stands in for Firebase Auth's internal error mapping (not served): turns an error text of the auth service
// into a Status (the internal-error code 17499, with the text as its message).
package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseError;

public final class zzai {
    private zzai() {
    }

    public static Status zza(String message) {
        return new Status(FirebaseError.ERROR_INTERNAL_ERROR, message);
    }
}
