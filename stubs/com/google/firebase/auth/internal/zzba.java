// Stands in for firebase-auth's internal zzba (not served): turns the account's multi-factor
// entries into the user's list of enrolled factors.
package com.google.firebase.auth.internal;

import java.util.ArrayList;
import java.util.List;

public class zzba {
    /** An empty list when the account has none. */
    public static List zzb(List multiFactorInfos) {
        return multiFactorInfos == null ? new ArrayList() : new ArrayList(multiFactorInfos);
    }
}
