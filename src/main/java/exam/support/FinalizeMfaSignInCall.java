/*
 * Completes a phone-based multi-factor sign-in. The constructor builds a phone credential, and
 * execute sends it through the auth client. deliverResult then builds the signed-in user and
 * reports success, or it fails on a user mismatch. deliverResult reads fields inherited from
 * ApiRequest: firebaseApp, accountInfo, user, tokenResponse and stateListener.
 */
package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseError;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneMultiFactorAssertion;
import com.google.firebase.auth.internal.zzg;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

public final class FinalizeMfaSignInCall
    extends ApiRequest {

    public final PhoneCredential credential;

    public FinalizeMfaSignInCall(PhoneMultiFactorAssertion multiFactorAssertion, String pendingCredential) {
        super(2);
        Preconditions2.checkNotNull(multiFactorAssertion);
        // Both inputs are validated at construction, so an empty pending credential fails here and
        // not during execute.
        Preconditions2.checkNotEmpty(pendingCredential);
        credential = new PhoneCredential(multiFactorAssertion.zza(), pendingCredential);
    }

    @Override
    public final void deliverResult() {
        zzx signedInUser = UserFactory.createUser(firebaseApp, accountInfo);
        FirebaseUser firebaseUser = user;
        // Succeeds when no user was signed in, or when the uids match ignoring case; for example,
        // a current uid "abc" and a returned "ABC" count as a match.
        if (firebaseUser == null || firebaseUser.getUid().equalsIgnoreCase(signedInUser.getUid())) {
          ((zzg) stateListener).zza(tokenResponse, signedInUser);
          setResult(new zzr(signedInUser));
        } else {
          setFailure(new Status(FirebaseError.ERROR_USER_MISMATCH));
        }
    }

    @Override
    public final void execute(RequestSink sink, AuthClient client) {
        // A new EnrollListener that is tied to this request and the sink is installed before the
        // credential is sent.
        listener = new EnrollListener(this, sink);
        client.finalizeMfa(credential, clientCallback);
    }

    @Override
    public final String getMethodName() {
        return "finalizeMfaSignIn";
    }

}
