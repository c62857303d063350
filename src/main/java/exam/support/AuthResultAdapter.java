/*
 * Adapts a generic result callback to a FinalizeCallbackHandler. A successful result is cast to
 * AuthResult2 and passed to finishWithResult. An error message is turned into a Status by zzai.zza
 * and passed to finishWithStatus.
 */
package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.internal.zzai;

public final class AuthResultAdapter implements ResultCallback7 {
    public final FinalizeCallbackHandler delegate;

    /**
     * Only the handler is stored; the AuthClient2 argument is not kept.
     */
    public AuthResultAdapter(AuthClient2 authClient2, FinalizeCallbackHandler finalizeCallbackHandler) {
        this.delegate = finalizeCallbackHandler;
    }

    @Override // exam.support.ResultCallback7
    public final void accept(Object obj) {
        // A result of any type other than AuthResult2 throws ClassCastException here.
        this.delegate.finishWithResult((AuthResult2) obj);
    }

    @Override // exam.support.ResultCallback7
    public final void onError(String message) {
        Status status = zzai.zza(message);
        this.delegate.finishWithStatus(status);
    }
}
