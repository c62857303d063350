/*
 * Publishes a sign-in Api descriptor named SignIn.API, built from a fresh client key and a
 * builder. The builder's buildClient always throws UnsupportedOperationException, so any attempt
 * to create this API's client fails there.
 */
package exam.support;

import android.content.Context;
import android.os.Looper;

/**
 * The sign-in API. Its client needs the device's sign-in service, which this build does not have.
 */
public final class SignInApis {
    public static final Api.ClientKey<SignInClient> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.ClientBuilder<SignInClient, SignInOptions> CLIENT_BUILDER = new Api.ClientBuilder<SignInClient, SignInOptions>() {
        @Override
        public SignInClient buildClient(Context context, Looper looper, ClientSettings settings, SignInOptions options, ApiClient3.ConnectionCallbacks connectionCallbacks, ApiClient3.OnConnectionFailedListener failedListener) {
            throw new UnsupportedOperationException("The sign-in service is not available");
        }
    };
    public static final Api<SignInOptions> API = new Api<>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);

    /**
     * Private so the class is used only through its static fields.
     */
    private SignInApis() {
    }
}
