// Stands in for play-services-auth's SignInHubActivity (the account chooser that Play services
// shows): it finishes at once with the account GoogleSignInStandIn gives for the options in the
// intent, or as cancelled when none is set.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInOptions options = getIntent().getParcelableExtra(SignInClientImpl.EXTRA_OPTIONS);
        GoogleSignInAccount account = GoogleSignInStandIn.signIn(options);
        Intent data = new Intent();
        if (account != null) {
            data.putExtra(SignInClientImpl.EXTRA_ACCOUNT, account);
            data.putExtra(SignInClientImpl.EXTRA_STATUS, Status.RESULT_SUCCESS);
            setResult(RESULT_OK, data);
        } else {
            data.putExtra(SignInClientImpl.EXTRA_STATUS, new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }
}
