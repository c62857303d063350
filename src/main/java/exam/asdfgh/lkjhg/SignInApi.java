/*
 * Declares sign-in calls on an ApiClient3: get an intent that starts sign-in, read the result from
 * a returned intent, and sign out as a pending Status.
 */
package exam.asdfgh.lkjhg;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import exam.support.ApiClient3;

public interface SignInApi {

    Intent getSignInIntent(ApiClient3 client);

    GoogleSignInResult getSignInResultFromIntent(Intent intent);

    PendingResult<Status> signOut(ApiClient3 client);
}
