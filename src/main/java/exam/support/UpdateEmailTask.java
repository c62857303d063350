/*
 * Sends a request to change the user's email: execute wraps the user's zzf() value and the new
 * email into an UpdateEmailRequest for authClient. deliverResult passes the token response and a
 * user rebuilt from the account info to the state listener, then completes with a null result.
 */
package exam.support;

import com.google.firebase.auth.internal.zzg;

public final class UpdateEmailTask extends ApiRequest {
    public final String email;

    public UpdateEmailTask(String email) {
        super(2);
        // An empty or null email fails here, at construction, before any request is built.
        this.email = Preconditions2.checkNotEmpty(email, "email cannot be null or empty");
    }

    @Override
    public final String getMethodName() {
        return "updateEmail";
    }

    @Override
    public final void deliverResult() {
        ((zzg) this.stateListener).zza(this.tokenResponse, UserFactory.createUser(this.firebaseApp, this.accountInfo));
        this.setResult(null);
    }

    @Override
    public final void execute(RequestSink requestSink, AuthClient authClient) {
        this.listener = new EnrollListener(this, requestSink);
        authClient.updateEmail(new UpdateEmailRequest(this.user.zzf(), this.email), this.clientCallback);
    }
}
