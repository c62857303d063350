// Stands in for play-services-auth's Auth entry point (play-services-auth is not served): the
// Google Sign-In Api to add to a GoogleApiClient and the GoogleSignInApi that makes the sign-in
// intent and reads its result.
package com.google.android.gms.auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInClientImpl;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.ArrayList;
import java.util.List;

public final class Auth {
    public static final Api.ClientKey<SignInClientImpl> CLIENT_KEY_GOOGLE_SIGN_IN = new Api.ClientKey<>();

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API",
            new Api.AbstractClientBuilder<SignInClientImpl, GoogleSignInOptions>() {
                @Override
                public SignInClientImpl buildClient(Context context, Looper looper, ClientSettings settings, GoogleSignInOptions options,
                                                    GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                    // The ClientSettings and OnConnectionFailedListener are dropped, and this stub
                    // client has no failure to report.
                    return new SignInClientImpl(context, looper, options, callbacks);
                }

                @Override
                public List<Scope> getImpliedScopes(GoogleSignInOptions options) {
                    return options == null ? new ArrayList<Scope>() : options.getScopes();
                }
            }, CLIENT_KEY_GOOGLE_SIGN_IN);

    public static final GoogleSignInApi GoogleSignInApi = new SignInClientImpl.SignInApiImpl();

    private Auth() {
    }
}
