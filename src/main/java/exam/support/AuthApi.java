package exam.support;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;

/** The Google Sign-In client registered on an {@link ApiClient3} under {@link #SIGN_IN_CLIENT_KEY}. */
public final class AuthApi {
    /**
     * This single instance is the key for the sign-in client, since keys compare by identity.
     */
    public static final Api.ClientKey<SignInClient> SIGN_IN_CLIENT_KEY = new Api.ClientKey<>();

    /** Keeps the sign-in options; the account service stands on this device, so it connects at once and gives the sign-in intent. */
    public static final class SignInClient extends PlayServicesClient {
        public final Context context;
        public final GoogleSignInOptions options;

        public SignInClient(Context context, GoogleSignInOptions options) {
            this.context = context;
            // A null options falls back to the default sign-in options, so getOptions never
            // returns null.
            this.options = options == null ? GoogleSignInOptions.DEFAULT_SIGN_IN : options;
        }

        public final GoogleSignInOptions getOptions() {
            return options;
        }

        @Override
        public final void connect(Api.ConnectCallbacks callbacks) {
            // Nothing is bound: the client marks itself connected and reports success at once.
            connected = true;
            callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        }

        @Override
        public final boolean providesSignIn() {
            return true;
        }

        @Override
        public final Intent getSignInIntent() {
            return SignInHelper.getSignInIntent(context, options);
        }
    }
}
