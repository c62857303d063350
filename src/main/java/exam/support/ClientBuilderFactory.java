package exam.support;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilderFactory extends Api.ClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object object, ApiClient3.ConnectionFailedListener connectionFailedListener, ApiClient3.ConnectionListener connectionListener) {
        // The options object must be a ClientApi.Options, or the cast throws ClassCastException.
        ClientApi.Options options = (ClientApi.Options) object;
        return new ApiClientImpl(context, looper, settings, options, connectionFailedListener, connectionListener);
    }
}
