/*
 * Bridges a sign-in response to a secure-token request. An error becomes a status that is passed
 * to the finishing handler. A success copies the credential's token into the shared request and
 * starts a token fetch, whose listener reports to the same handler.
 */
package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.internal.zzai;

public final class SignInCallback implements ResultCallback7 {
    public final AuthClient2 authClient;
    public final TokenRequest tokenRequest;
    public final FinalizeCallbackHandler statusCallback;

    public SignInCallback(AuthClient2 client, TokenRequest tokenRequest, FinalizeCallbackHandler callbackHandler) {
        this.authClient = client;
        this.tokenRequest = tokenRequest;
        this.statusCallback = callbackHandler;
    }

    @Override
    public final void onError(String errorMessage) {
        // The error text is turned into a status before finishing, so the handler receives a
        // status rather than raw text.
        Status status = zzai.zza(errorMessage);
        this.statusCallback.finishWithStatus(status);
    }

    @Override
    public final void accept(Object response) {
        AuthCredential2 authCredential = (AuthCredential2) response;
        // The secure-token flag and token are set before the fetch starts, so the listener sees them
        // when it fires.
        this.tokenRequest.setReturnSecureToken(true);
        this.tokenRequest.setToken(authCredential.getToken());
        AuthClient2.getApi(this.authClient).listen(tokenRequest, new TokenListener(this.authClient, this.statusCallback));
    }
}
