/*
 * Client factory for an API that takes no options: buildClient ignores the context, looper,
 * settings, options and both listeners, and returns a new CommonClient on every call.
 */
package exam.support;

import android.content.Context;
import android.os.Looper;

/**
 * Builds the common client.
 */
public final class CommonClientBuilder extends Api.ClientBuilder<CommonClient, Api.Options.NoOptions> {
    @Override
    public final CommonClient buildClient(Context context, Looper looper, ClientSettings settings, Api.Options.NoOptions options, ApiClient3.ConnectionCallbacks connectionCallbacks, ApiClient3.OnConnectionFailedListener failedListener) {
        return new CommonClient();
    }
}
