package exam.support;

import android.content.Context;

/**
 * A download client bound to the application context.
 */
public class ContextHttpClient implements HttpClient {
    public final Context context;

    public ContextHttpClient(Context context) {
        // Stored exactly as passed in.
        this.context = context;
    }
}
