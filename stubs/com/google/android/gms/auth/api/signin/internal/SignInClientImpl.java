// Stands in for play-services-auth's sign-in client (not served): the Api.Client that
// Auth.GOOGLE_SIGN_IN_API adds to a GoogleApiClient. It keeps the GoogleSignInOptions; it binds
// to no Play services process, so it reports itself connected as
// soon as it is asked to connect.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

public class SignInClientImpl implements Api.Client {
    public static final String EXTRA_OPTIONS = "googleSignInOptions";
    static final String EXTRA_ACCOUNT = "googleSignInAccount";
    static final String EXTRA_STATUS = "googleSignInStatus";

    private final Context context;
    private final Handler handler;
    private final GoogleSignInOptions options;
    private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    private volatile boolean connected;

    public SignInClientImpl(Context context, Looper looper, GoogleSignInOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connectionCallbacks = connectionCallbacks;
        this.options = options == null ? GoogleSignInOptions.DEFAULT_SIGN_IN : options;
    }

    @Override
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra(EXTRA_OPTIONS, options);
    }

    @Override
    public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        // Reported on the client's looper, as a bound service would be.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Connecting always succeeds here, with no service bound and no failure path.
                connected = true;
                callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                connectionCallbacks.onConnected(null);
            }
        });
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        // False even while the posted connect is still pending, so until it runs both isConnected
        // and isConnecting read false, whereas a bound client reports connecting meanwhile.
        return false;
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        // Reports sign-out complete at once, with no service told.
        callbacks.onSignOutComplete();
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        // No service is bound, so there is no binder to give.
        return null;
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public String getEndpointPackageName() {
        return "com.google.android.gms";
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    /** Auth.GoogleSignInApi. */
    public static final class SignInApiImpl implements GoogleSignInApi {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return client.getClient(Auth.CLIENT_KEY_GOOGLE_SIGN_IN).getSignInIntent();
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null) {
                return new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
            }
            GoogleSignInAccount account = data.getParcelableExtra(EXTRA_ACCOUNT);
            if (account != null) {
                return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
            }
            Status status = data.getParcelableExtra(EXTRA_STATUS);
            return new GoogleSignInResult(null, status != null ? status : Status.RESULT_INTERNAL_ERROR);
        }
    }
}
