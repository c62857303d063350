package exam.support;

import android.content.Context;

/**
 * What a kit is started from: the application context the kits run in.
 */
public class IdManager {
    public final Context context;

    public IdManager(Context context) {
        this.context = context;
    }

    /**
     * The same context the manager was made with.
     */
    public Context getContext() {
        return context;
    }
}
