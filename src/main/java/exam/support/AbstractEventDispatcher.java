package exam.support;

import java.util.Collections;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DataSpec;
import java.util.ArrayList;
import java.util.Map;

/** Base {@link DataReader} that forwards transfer events to its registered listeners. */
public abstract class AbstractEventDispatcher implements DataReader {

    /**
     * listenerCount mirrors the list size because listeners are only ever added.
     */
    public final ArrayList<TransferListener> listeners = new ArrayList<>(/* initialCapacity= */ 1);
    public final boolean ordered;

    public int listenerCount;
    public DataSpec lastResult;

    public AbstractEventDispatcher(boolean ordered) {
        this.ordered = ordered;
    }

    /** Notifies all registered listeners with the given spec. */
    public final void dispatchResult(DataSpec spec) {
        // Each listener is called with the same ordered flag given at construction.
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onTransferInitializing(this, spec, ordered);
        }
    }

    /**
     * Notifies all registered listeners that bytes have been transferred.
     *
     * @param bytesTransferred The number of bytes transferred.
     */
    public final void dispatchProgress(int bytesTransferred) {
        // Only valid between dispatchStart and finish, because lastResult is null outside that
        // window.
        DataSpec dataSpec = Util.castNonNull(lastResult);
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onBytesTransferred(this, dataSpec, ordered, bytesTransferred);
        }
    }

    /**
     * Stores the spec so later progress and end events report the same spec.
     */
    public final void dispatchStart(DataSpec dataSpec) {
        this.lastResult = dataSpec;
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onTransferStart(this, dataSpec, ordered);
        }
    }

    /**
     * Clears lastResult afterwards, so progress after finish fails until the next start.
     */
    public final void finish() {
        DataSpec dataSpec = Util.castNonNull(lastResult);
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onTransferEnd(this, dataSpec, ordered);
        }
        lastResult = null;
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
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
        return Collections.emptyMap();
    }
}
