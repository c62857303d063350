/*
 * Holds the listeners that a data source reports to and the spec of the transfer in progress.
 * Subclasses call transferInitializing, then transferStarted, then bytesTransferred any number of
 * times, then transferEnded, in that order. transferStarted stores the spec that the progress and
 * end events reuse, and transferEnded clears it.
 */
package exam.support;

import java.util.Collections;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DataSpec;
import java.util.ArrayList;
import java.util.Map;

/** Base {@link DataReader} that forwards transfer events to its registered listeners. */
public abstract class BaseDataSource implements DataReader {

    /**
     * listenerCount mirrors the list size because listeners are only ever added.
     */
    public final ArrayList<TransferListener> listeners = new ArrayList<>(/* initialCapacity= */ 1);
    public final boolean isNetwork;

    public int listenerCount;
    public DataSpec dataSpec;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    /** Notifies all registered listeners with the given spec. */
    public final void transferInitializing(DataSpec spec) {
        // Each listener is called with the same isNetwork flag given at construction.
        for (int i = 0; i < listenerCount; i++) {
            // The spec is passed in directly here, because dataSpec is not stored until
            // transferStarted.
            listeners.get(i).onTransferInitializing(this, spec, isNetwork);
        }
    }

    /**
     * Notifies all registered listeners that bytes have been transferred.
     *
     * @param bytesTransferred The number of bytes transferred.
     */
    public final void bytesTransferred(int bytesTransferred) {
        // Only valid between transferStarted and transferEnded, because dataSpec is null outside that
        // window.
        DataSpec dataSpec = Util.castNonNull(this.dataSpec);
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onBytesTransferred(this, dataSpec, isNetwork, bytesTransferred);
        }
    }

    /**
     * Stores the spec so later progress and end events report the same spec.
     */
    public final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onTransferStart(this, dataSpec, isNetwork);
        }
    }

    /**
     * Clears dataSpec afterwards, so progress after transferEnded fails until the next start.
     */
    public final void transferEnded() {
        // Kept in a local, so every listener gets the same spec and the field is cleared only
        // after all of them have been told.
        DataSpec dataSpec = Util.castNonNull(this.dataSpec);
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onTransferEnd(this, dataSpec, isNetwork);
        }
        this.dataSpec = null;
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        // A null listener fails here rather than later, during a notification.
        Assertions.checkNotNull(listener);
        // Ignores a listener that is already registered, so each listener is notified once per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listenerCount++;
        }
    }

    @Override
    public Map getResponseHeaders() {
        // Returns the shared immutable empty map, so callers must not add to it.
        return Collections.emptyMap();
    }
}
