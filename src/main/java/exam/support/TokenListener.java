/*
 * Turns a token response into a sign-in. accept builds a Bearer credential from the access token,
 * refresh token and expiry, then calls AuthClient2.signInWithCredential with the user id, the
 * finalize callback and this listener. onError passes the Status built by zzai.zza from the
 * message to callback.finishWithStatus.
 */
package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.internal.zzai;

public final class TokenListener implements ResultCallback7 {
    public final AuthClient2 authImpl;
    public final FinalizeCallbackHandler callback;

    @Override
    public final void onError(String message) {
        Status status = zzai.zza(message);
        this.callback.finishWithStatus(status);
    }

    @Override
    public final void accept(Object tokenResponse) {
        // Any object that is not a TokenResponse throws ClassCastException here.
        TokenResponse response = (TokenResponse) tokenResponse;
        AuthCredential2 credential =
                new AuthCredential2(response.getAccessToken(), response.getRefreshToken(), Long.valueOf(response.getExpiresIn()), "Bearer");
        AuthClient2.signInWithCredential(
                this.authImpl, credential, null, null, response.getUserId(), null, this.callback, this);
    }

    public TokenListener(AuthClient2 authImpl, FinalizeCallbackHandler callback) {
        this.authImpl = authImpl;
        this.callback = callback;
    }
}
