/*
 * Auth request that signs in with an AuthCredential: the constructor builds a CredentialRequest
 * from the credential and id token, execute sends it through the client, and deliverResult turns
 * the returned token and account info into a user, passes both to the state listener and sets the
 * result.
 */
package exam.support;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.internal.zzg;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

public final class SignInWithCredentialOperation extends ApiRequest {
    public final CredentialRequest authRequest;

    public SignInWithCredentialOperation(AuthCredential credential, String idToken) {
        super(2);
        Preconditions2.checkNotNull(credential, "credential cannot be null");
        CredentialPayload payload = zzh.zza(credential, idToken);
        this.authRequest = new CredentialRequest(payload);
    }

    @Override
    public final void deliverResult() {
        // Needs firebaseApp, accountInfo, tokenResponse and stateListener to be set on the base
        // request before this runs.
        zzx info = UserFactory.createUser(this.firebaseApp, this.accountInfo);
        ((zzg) this.stateListener).zza(this.tokenResponse, info);
        this.setResult(new zzr(info));
    }

    @Override
    public final void execute(RequestSink source, AuthClient client) {
        this.listener = new EnrollListener(this, source);
        client.sendRequest(this.authRequest, this.clientCallback);
    }

    @Override
    public final String getMethodName() {
        return "signInWithCredential";
    }
}
