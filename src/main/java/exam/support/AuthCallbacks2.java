/*
 * Adapts a ResultCallback7 to a FinalizeCallbackHandler: error code strings are turned into a
 * Status by zzai.zza and successes are cast to AuthResult2, and each is then forwarded to the
 * stored handler.
 */
package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.internal.zzai;

public final class AuthCallbacks2 implements ResultCallback7 {
    public final FinalizeCallbackHandler listener;

    @Override
    public final void onError(String errorCode) {
        Status status = zzai.zza(errorCode);
        listener.finishWithStatus(status);
    }

    @Override
    public final void accept(Object data) {
        // The cast throws ClassCastException for any data that is not an AuthResult2.
        AuthResult2 result = (AuthResult2) data;
        listener.finishWithResult(result);
    }

    public AuthCallbacks2(AuthClient2 authClient2, FinalizeCallbackHandler handler) {
        this.listener = handler;
    }
}
