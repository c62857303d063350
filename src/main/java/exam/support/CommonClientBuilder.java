package exam.support;

import android.content.Context;
import android.os.Looper;

/**
 * Builds the common client.
 */
public final class CommonClientBuilder extends Api.ClientBuilder<CommonClient, Api.Options.NoOptions> {
    @Override
    public final CommonClient buildClient(Context context, Looper looper, ClientSettings settings, Api.Options.NoOptions options, ApiClient3.ConnectionFailedListener connectionCallbacks, ApiClient3.ConnectionListener failedListener) {
        // Every argument is unused; each call returns a new client with no default account.
        return new CommonClient();
    }
}
