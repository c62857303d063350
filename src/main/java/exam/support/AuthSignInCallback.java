/*
 * Handles the result of a sign-in step. On success it reads the credential's token and sends it,
 * with the stored provider id, through the auth client's API. On error it turns the error string
 * into a Status and finishes the shared task source with it.
 */
package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.internal.zzai;

public final class AuthSignInCallback implements ResultCallback7 {

    public final AuthClient2 auth;
    public final String providerId;
    public final FinalizeCallbackHandler taskSource;

    @Override
    public final void accept(Object result) {
        // The cast throws ClassCastException if the result is not an AuthCredential2.
        AuthCredential2 credential = (AuthCredential2) result;
        TokenProviderRequest request = new TokenProviderRequest(credential.getToken(), this.providerId);
        // Sends the credential's token with the provider id; the reply goes to a handler that
        // finishes this callback's task.
        AuthClient2.getApi(auth).execute(request, new AuthCallbacks2(this.auth, this.taskSource));
    }

    @Override
    public final void onError(String error) {
        Status status = zzai.zza(error);
        this.taskSource.finishWithStatus(status);
    }

    public AuthSignInCallback(AuthClient2 auth, String providerId, FinalizeCallbackHandler taskSource) {
        this.auth = auth;
        this.providerId = providerId;
        this.taskSource = taskSource;
    }
}
