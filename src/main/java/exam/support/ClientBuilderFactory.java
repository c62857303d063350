/*
 * Builds the API client by narrowing the untyped options argument to AuthClientOptions and passing
 * it, with the context, looper, settings and both connection listeners, to a new AuthClient.
 */
package exam.support;

import android.content.Context;
import android.os.Looper;

import exam.asdfgh.lkjhg.AuthClient;

public final class ClientBuilderFactory extends Api.ClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object object, ApiClient3.ConnectionCallbacks connectionCallbacks, ApiClient3.OnConnectionFailedListener failedListener) {
        // The options object must be an AuthClientOptions, or the cast throws ClassCastException.
        AuthClientOptions options = (AuthClientOptions) object;
        return new AuthClient(context, looper, settings, options, connectionCallbacks, failedListener);
    }
}
