package exam.support;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.zzx;

/** Builds the signed-in user from the account info the auth service returned. */
public final class UserFactory {
    public static zzx createUser(FirebaseApp app, UserAccountInfo info) {
        // Both inputs are checked up front, so a missing one fails before any user is built.
        Preconditions2.checkNotNull(app);
        Preconditions2.checkNotNull(info);
        return new zzx(info.localId, info.displayName, info.getEmail(), info.getIdToken());
    }
}
