package exam.support;

import android.content.Context;

/**
 * The application context the measurement components and flag reads share.
 */
public final class StorageProvider implements ComponentRegistry {
    public final Context context;

    public StorageProvider(Context context) {
        // Stored as passed; nothing here converts it to the application context.
        this.context = context;
    }
}
