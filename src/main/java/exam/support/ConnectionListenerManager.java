/*
 * Keeps a client's connection callbacks and failure listeners under one lock. It forwards connect,
 * suspend and failure events to them only while the enabled flag is set. Registration ignores
 * duplicates. A callback added while the supplied state reports complete gets an onConnected
 * posted to the handler's looper. Each notify method loops over a snapshot of its list, so a
 * listener that changes the list during delivery does not break the loop.
 */
package exam.support;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;

/**
 * Keeps a client's connection callbacks and failure listeners and tells them about connection
 * events while callbacks are enabled.
 */
public final class ConnectionListenerManager {
    public final BooleanSupplier state;
    public final ArrayList<ApiClient3.ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    public final ArrayList<ApiClient3.OnConnectionFailedListener> failedListeners = new ArrayList<>();
    public final Handler handler;
    /**
     * volatile, so posted runnables and notifying threads see enable and disable at once. It
     * starts false, so nothing is delivered until enableCallbacks is called.
     */
    public volatile boolean enabled = false;
    public final Object lock = new Object();

    public ConnectionListenerManager(Looper looper, BooleanSupplier state) {
        this.state = state;
        this.handler = new Handler(looper);
    }

    public final void enableCallbacks() {
        enabled = true;
    }

    public final void disableCallbacks() {
        enabled = false;
    }

    public final void registerConnectionCallbacks(ApiClient3.ConnectionCallbacks callbacks) {
        Preconditions2.checkNotNull(callbacks);
        synchronized (lock) {
            // Registering the same object twice keeps one entry, so it hears each event once.
            if (!connectionCallbacks.contains(callbacks)) {
                connectionCallbacks.add(callbacks);
            }
        }
        if (state.isComplete()) {
            // A client that is already connected tells a new callback right away.
            handler.post(() -> {
                synchronized (lock) {
                    // Rechecked when the runnable runs, because the flag or the state may have
                    // changed after posting. This delayed call passes a null hint.
                    if (enabled && state.isComplete() && connectionCallbacks.contains(callbacks)) {
                        callbacks.onConnected(null);
                    }
                }
            });
        }
    }

    public final void registerConnectionFailedListener(ApiClient3.OnConnectionFailedListener listener) {
        Preconditions2.checkNotNull(listener);
        synchronized (lock) {
            if (!failedListeners.contains(listener)) {
                failedListeners.add(listener);
            }
        }
    }

    public final void unregisterConnectionFailedListener(ApiClient3.OnConnectionFailedListener listener) {
        Preconditions2.checkNotNull(listener);
        synchronized (lock) {
            failedListeners.remove(listener);
        }
    }

    public final void notifyConnected(Bundle connectionHint) {
        synchronized (lock) {
            // The flag and state are checked before every callback. If one callback disables
            // delivery or changes the state, the callbacks after it get no onConnected.
            for (ApiClient3.ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
                if (!enabled || !state.isComplete()) {
                    break;
                }
                callbacks.onConnected(connectionHint);
            }
        }
    }

    public final void notifyConnectionSuspended(int cause) {
        synchronized (lock) {
            for (ApiClient3.ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
                // Unlike notifyConnected, suspension checks only the flag and ignores the state.
                if (!enabled) {
                    break;
                }
                callbacks.onConnectionSuspended(cause);
            }
        }
    }

    public final void notifyConnectionFailed(ConnectionResult result) {
        synchronized (lock) {
            for (ApiClient3.OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
                // Returning here has the same effect as break, since nothing follows the loop.
                if (!enabled) {
                    return;
                }
                listener.onConnectionFailed(result);
            }
        }
    }
}
