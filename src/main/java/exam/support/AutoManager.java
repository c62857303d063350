/*
 * Keeps one manager per activity in a weak map. The manager is created on first request together
 * with a lifecycle observer that connects every registered client on start, disconnects them on
 * stop and removes the map entry on destroy. Clients are registered under unique ids, and register
 * connects a client at once if the activity is already started. Each client's Entry is its failure
 * listener, so a failed connection unregisters the client before the caller's listener sees the
 * result.
 */
package exam.support;

import android.app.Activity;
import android.util.Log;
import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleActivity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Connects the API clients an activity manages while it is started and disconnects them when it
 * stops. A client that fails to connect is no longer managed and its listener is told.
 */
public final class AutoManager {
    /**
     * Weak keys do not keep activities alive; every read and write happens under a lock on this
     * map.
     */
    private static final Map<Activity, AutoManager> managers = new WeakHashMap<>();

    /**
     * Keyed by client id; register rejects a second client with the same id.
     */
    public final SparseArray<Entry> clients = new SparseArray<>();
    /**
     * Tracks whether the activity is between start and stop, so that a registration made later
     * knows whether to connect.
     */
    public boolean started;

    public static AutoManager forActivity(LifecycleActivity holder) {
        FragmentActivity activity = holder.asFragmentActivity();
        synchronized (managers) {
            AutoManager manager = managers.get(activity);
            if (manager == null) {
                manager = new AutoManager();
                managers.put(activity, manager);
                final AutoManager added = manager;
                activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        added.onStart();
                    } else if (event == Lifecycle.Event.ON_STOP) {
                        added.onStop();
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        synchronized (managers) {
                            // Removing the entry under the same lock keeps destroy from
                            // interleaving with a lookup in forActivity.
                            managers.remove(activity);
                        }
                    }
                });
                // Starts from the lifecycle's current state, so a manager made for an already
                // started activity connects new clients at once.
                manager.started = activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            }
            return manager;
        }
    }

    public final void register(int clientId, ApiClient3 client, ApiClient3.OnConnectionFailedListener listener) {
        Preconditions2.checkNotNull(client, "GoogleApiClient instance cannot be null");
        // A duplicate id fails here before anything is registered, which leaves the existing entry
        // untouched.
        Preconditions2.checkState(clients.indexOfKey(clientId) < 0, "Already managing a GoogleApiClient with id " + clientId);
        Entry entry = new Entry(clientId, client, listener);
        client.registerListener(entry);
        clients.put(clientId, entry);
        if (started) {
            client.connect();
        }
    }

    public final void unregister(int clientId) {
        // For an unknown id this only removes nothing and returns without touching any client.
        Entry entry = clients.get(clientId);
        clients.remove(clientId);
        if (entry != null) {
            entry.client.unregisterListener(entry);
            entry.client.disconnect();
        }
    }

    public final void onStart() {
        started = true;
        // SparseArray keeps its keys sorted, so clients connect in ascending id order.
        for (int i = 0; i < clients.size(); i++) {
            clients.valueAt(i).client.connect();
        }
    }

    public final void onStop() {
        started = false;
        for (int i = 0; i < clients.size(); i++) {
            clients.valueAt(i).client.disconnect();
        }
    }

    public final class Entry implements ApiClient3.OnConnectionFailedListener {
        public final int clientId;
        public final ApiClient3 client;
        public final ApiClient3.OnConnectionFailedListener listener;

        public Entry(int clientId, ApiClient3 client, ApiClient3.OnConnectionFailedListener listener) {
            this.clientId = clientId;
            this.client = client;
            this.listener = listener;
        }

        @Override
        public final void onConnectionFailed(ConnectionResult result) {
            Log.w("AutoManageHelper", "Unresolved error while connecting client. Stopping auto-manage.");
            // Unregistering first removes the entry and disconnects the client, so the failed
            // client is not connected again on the next start.
            unregister(clientId);
            // The caller's listener is optional.
            if (listener != null) {
                listener.onConnectionFailed(result);
            }
        }
    }
}
