/*
 * Defines the Api entry for the auth proxy and the key its clients are stored under. The anonymous
 * builder creates each AuthClient from the context, looper, settings, options and both connection
 * listeners, passed through unchanged.
 */
package exam.support;

import android.content.Context;
import android.os.Looper;

import exam.asdfgh.lkjhg.AuthClient;

/** The auth proxy API of Play services: its client is an {@link AuthClient}. */
public final class AuthApis {
    /**
     * This same key instance is the one handed to the Api below.
     */
    public static final Api.ClientKey<AuthClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<AuthClientOptions> API = new Api<>("Auth.PROXY_API", new Api.ClientBuilder<AuthClient, AuthClientOptions>() {
        @Override
        public AuthClient buildClient(Context context, Looper looper, ClientSettings settings, AuthClientOptions options,
                                      ApiClient3.ConnectionCallbacks connectionCallbacks, ApiClient3.OnConnectionFailedListener failedListener) {
            return new AuthClient(context, looper, settings, options, connectionCallbacks, failedListener);
        }
    }, CLIENT_KEY);
}
