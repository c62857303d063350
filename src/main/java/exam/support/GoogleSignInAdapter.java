/*
 * Implements SignInApi by passing each call on to SignInHelper. The context comes from the given
 * client. The sign-in intent also uses the options of the client registered under the sign-in key.
 */
package exam.support;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import exam.asdfgh.lkjhg.SignInApi;

public final class GoogleSignInAdapter implements SignInApi {
    @Override
    public final PendingResult<Status> signOut(ApiClient3 apiClient) {
        // Passes the client and its context, with false as the last flag, to SignInHelper.signOut.
        return SignInHelper.signOut(apiClient, apiClient.getContext(), false);
    }

    @Override
    public final Intent getSignInIntent(ApiClient3 apiClient) {
        return SignInHelper.getSignInIntent(apiClient.getContext(), getSignInOptions(apiClient));
    }

    @Override
    public final GoogleSignInResult getSignInResultFromIntent(Intent intent) {
        return SignInHelper.getSignInResult(intent);
    }

    public static GoogleSignInOptions getSignInOptions(ApiClient3 apiClient) {
        // Looks up the client by AuthApi.SIGN_IN_CLIENT_KEY and returns its stored options.
        return apiClient.getClient(AuthApi.SIGN_IN_CLIENT_KEY).getOptions();
    }
}
