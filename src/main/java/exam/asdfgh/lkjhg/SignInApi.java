package exam.asdfgh.lkjhg;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public interface SignInApi {

    Intent getSignInIntent(ApiClient3 client);

    SignInResult getSignInResultFromIntent(Intent intent);

    PendingCall<Status> signOut(ApiClient3 client);
}
