/*
 * Static helpers for Google sign-in. The first builds an intent that opens the sign-in hub
 * activity with the options attached under the client's options extra. The second turns a returned
 * intent into a sign-in result. The third signs out by clearing the local sign-in storage only.
 */
package exam.support;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.SignInClientImpl;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/**
 * Builds the Google sign-in intent and reads its result.
 */
public final class SignInHelper {
    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        return new Intent(context, SignInHubActivity.class)
                .setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra(SignInClientImpl.EXTRA_OPTIONS, options);
    }

    public static GoogleSignInResult getSignInResult(Intent intent) {
        // Reading is delegated to the library's sign-in API implementation, which unpacks the
        // result from the intent.
        return new SignInClientImpl.SignInApiImpl().getSignInResultFromIntent(intent);
    }

    /** Forgets the signed-in account kept on this device. */
    public static PendingResult<Status> signOut(ApiClient3 client, Context context, boolean silent) {
        Storage.getInstance(context).clear();
        // The result is already complete with success, because the sign-out makes no remote call.
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
