/*
 * Bridges a token request to sign-in. On success the token response becomes a Bearer credential
 * that is handed to the auth client's sign-in. On error the message is converted to a status and
 * reported to the handler.
 */
package exam.support;

import com.google.firebase.auth.internal.zzai;

public final class FinalizeCallback implements ResultCallback7 {
    public final AuthClient2 client;
    public final FinalizeCallbackHandler callback;

    public FinalizeCallback(AuthClient2 authClient, FinalizeCallbackHandler finalizeCallbackHandler) {
        this.client = authClient;
        this.callback = finalizeCallbackHandler;
    }

    @Override
    public final void onError(String message) {
        // zzai.zza turns the raw error message into the value that finishWithStatus expects.
        callback.finishWithStatus(zzai.zza(message));
    }

    @Override
    public final void accept(Object result) {
        // The result is assumed to be a TokenResponse; any other type fails with ClassCastException.
        TokenResponse tokenResult = (TokenResponse) result;
        AuthCredential2 credential = new AuthCredential2(tokenResult.getAccessToken(), tokenResult.getRefreshToken(), Long.valueOf(tokenResult.getExpiresIn()), "Bearer");
        // The handler and this callback are both passed to signInWithCredential, so the sign-in
        // outcome is reported through them and nothing is returned here.
        AuthClient2.signInWithCredential(client, credential, null, null, Boolean.TRUE, null, callback, this);
    }

}
