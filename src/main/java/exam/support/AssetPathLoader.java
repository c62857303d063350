/*
 * Opens an asset through the subclass's openStream and keeps the result in data, so a later
 * cleanup can pass it to closeStream. load must come before cleanup; cleanup on nothing loaded
 * does nothing.
 */
package exam.support;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

/**
 * Loads data from a file in the app's assets; subclasses open and close the concrete kind of data.
 */
public abstract class AssetPathLoader<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    public T data;

    public AssetPathLoader(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public T load() throws IOException {
        data = openStream(assetManager, assetPath);
        return data;
    }

    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            closeStream(data);
        } catch (IOException e) {
            // A failure to close is swallowed, so cleanup never throws; it is logged only when
            // verbose logging is on for that tag.
            if (Log.isLoggable("AssetUriFetcher", Log.VERBOSE)) {
                Log.v("AssetUriFetcher", "Failed to close data", e);
            }
        }
    }

    public abstract T openStream(AssetManager assetManager, String assetPath) throws IOException;

    public abstract void closeStream(T data) throws IOException;
}
