package exam.support;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/** The Google Sign-In client registered on an {@link ApiClient3} under {@link #SIGN_IN_CLIENT_KEY}. */
public final class AuthApi {
    public static final Api.ClientKey<SignInClient> SIGN_IN_CLIENT_KEY = new Api.ClientKey<>();

    /** Keeps the sign-in options; the account service stands on this device, so it connects at once. */
    public static final class SignInClient implements Api.Client {
        public final Context context;
        public final GoogleSignInOptions options;
        public boolean connected;

        public SignInClient(Context context, GoogleSignInOptions options) {
            this.context = context;
            this.options = options == null ? GoogleSignInOptions.DEFAULT_SIGN_IN : options;
        }

        public final GoogleSignInOptions getOptions() {
            return options;
        }

        @Override
        public final void connect(Api.ConnectCallbacks callbacks) {
            connected = true;
            callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        }

        @Override
        public final void disconnect() {
            connected = false;
        }

        @Override
        public final boolean isConnected() {
            return connected;
        }

        @Override
        public final boolean requiresSignIn() {
            return false;
        }

        @Override
        public final boolean providesSignIn() {
            return true;
        }

        @Override
        public final Intent getSignInIntent() {
            return SignInHelper.getSignInIntent(context, options);
        }

        @Override
        public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            writer.append(prefix).append("connected=").println(connected);
        }
    }
}
