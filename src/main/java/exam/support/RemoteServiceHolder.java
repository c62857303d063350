/*
 * Queues calls to a bound measurement service on an executor with at most one thread, so the calls
 * run one at a time, in submission order and away from the caller. Setter-style methods queue a
 * TimedRemoteTask and return at once. Query methods queue a task that answers into a
 * BlockingResult, then block the caller until the answer comes or a timeout passes, and fall back
 * to a default. Each task reads the service through getService when it runs, so
 * setMeasurementClient changes which service later tasks call.
 */
package exam.support;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Holds the bound remote service that timed remote tasks call. */
public class RemoteServiceHolder {
    public final Clock clock;
    public ClientCoreService service;
    /**
     * Stays set once set, since handleError only ORs into it and nothing here resets it.
     */
    public boolean stopped;
    /**
     * Set only by a non-fatal handleError call with report true, because a fatal call returns
     * before reaching it.
     */
    public boolean hasError;
    /** Tag of the log lines, and the app id handed to the service when the start values are valid. */
    public String appId = "FA";
    /** Runs the remote calls one after another, off the caller's thread. */
    public final ExecutorService executor =
            new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * Guarded by locking the list itself, as registerListener does.
     */
    public final List<AnalyticsWrapper.AnalyticsListener> listeners = new ArrayList<>();

    public RemoteServiceHolder(ClientCoreService service) {
        this.clock = DefaultClock.getInstance();
        this.service = service;
    }

    /**
     * The anonymous tasks use these static accessors and read the field when they run, not when
     * they are queued.
     */
    public static ClientCoreService getService(RemoteServiceHolder holder) {
        return holder.service;
    }

    public static void setMeasurementClient(RemoteServiceHolder holder, ClientCoreService service) {
        holder.service = service;
    }

    public static String getAppId(RemoteServiceHolder holder) {
        return holder.appId;
    }

    /** Name and origin are used only when both are given and the full analytics library is absent. */
    public static boolean isValid(RemoteServiceHolder holder, String name, String origin) {
        // Example: name "a" with origin null returns false at once, without the class lookup.
        if (name == null || origin == null) {
            return false;
        }
        try {
            // Passing false loads the class without running its static initializers. Finding the
            // class gives false; only ClassNotFoundException gives true.
            Class.forName("com.google.firebase.analytics.FirebaseAnalytics", false, holder.getClass().getClassLoader());
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }

    /** The bound service; with none bound the start fails for good, as when no module can be loaded. */
    public ClientCoreService connect(Context context, boolean preferHighest) {
        // A null service reports a fatal error, which sets stopped, and the null is still returned
        // to the caller.
        if (service == null) {
            handleError(this, new IllegalStateException("No measurement service bound"), true, false);
        }
        return service;
    }

    public static boolean isStopped(RemoteServiceHolder holder) {
        return holder.stopped;
    }

    /** Logs a failed call; a fatal error stops the holder from running further tasks. */
    public static void handleError(RemoteServiceHolder holder, Exception error, boolean fatal, boolean report) {
        // With fatal true the method logs and returns before hasError is touched. For example,
        // handleError(h, e, false, true) leaves stopped as it was and sets hasError.
        holder.stopped |= fatal;
        if (fatal) {
            Log.w("FA", "Data collection startup failed. No data will be collected.", error);
            return;
        }
        holder.hasError |= report;
        Log.w("FA", "Error with data collection. Data lost.", error);
    }

    public void registerListener(AnalyticsWrapper.AnalyticsListener listener) {
        synchronized (listeners) {
            // A listener already held, as judged by equals, is not added again, so each listener
            // appears at most once.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void logEvent(final String origin, final String name, final Bundle params) {
        executor.execute(new TimedRemoteTask(this, true) {
            @Override
            public void execute() throws RemoteException {
                Preconditions2.checkNotNull(getService(RemoteServiceHolder.this)).logEvent(origin, name, params, startTimeMillis);
            }
        });
    }

    public void setConditionalUserProperty(String origin, String name, Bundle params) {
        // Runs on the same executor, so it starts only after every call submitted before it.
        executor.execute(new ClearConditionalUserPropertyTask(this, origin, name, params));
    }

    public void setUserProperty(final String origin, final String name, final Object value, final boolean trusted) {
        executor.execute(new TimedRemoteTask(this, false) {
            @Override
            public void execute() throws RemoteException {
                Preconditions2.checkNotNull(getService(RemoteServiceHolder.this))
                        .setUserProperty(origin, name, value, trusted, startTimeMillis);
            }
        });
    }

    public void setDefaultParameters(final Bundle params) {
        executor.execute(new TimedRemoteTask(this, true) {
            @Override
            public void execute() throws RemoteException {
                Preconditions2.checkNotNull(getService(RemoteServiceHolder.this)).setDefaultEventParameters(params);
            }
        });
    }

    public void setDataCollectionEnabled(final boolean enabled) {
        executor.execute(new TimedRemoteTask(this, true) {
            @Override
            public void execute() throws RemoteException {
                Preconditions2.checkNotNull(getService(RemoteServiceHolder.this)).setDataCollectionEnabled(enabled);
            }
        });
    }

    /** 25 when the service does not answer in time. */
    public int getUserPropertyCount(String origin) {
        BlockingResult result = new BlockingResult();
        executor.execute(new GetUserPropertiesTask(this, origin, result));
        // If this is called from a task on this executor, the queued task can't start until the
        // calling task ends, so the wait runs out the full 10000 ms.
        Bundle answer = result.waitFor(10000L);
        // A null bundle, a timeout or a missing "r" key each give 25; an answer of {r: 7} gives 7.
        return answer == null || !answer.containsKey("r") ? 25 : answer.getInt("r");
    }

    public List<Bundle> getConditionalUserProperties(final String origin, final String name) {
        final BlockingResult result = new BlockingResult();
        executor.execute(new TimedRemoteTask(this, true) {
            @Override
            public void execute() throws RemoteException {
                Preconditions2.checkNotNull(getService(RemoteServiceHolder.this))
                        .getConditionalUserProperties(origin, name, result);
            }

            @Override
            public void onComplete() {
                // onResult(null) counts as received, so if it comes before an answer, waitFor
                // returns null at once and the caller gets an empty list.
                result.onResult(null);
            }
        });
        Bundle answer = result.waitFor(5000L);
        // getParcelableArrayList gives null when "r" is missing, which also ends in the empty
        // list.
        List<Bundle> list = answer == null ? null : answer.<Bundle>getParcelableArrayList("r");
        return list == null ? new ArrayList<Bundle>() : list;
    }

    /** Only number and text values are kept. */
    public Map<String, Object> getUserPropertiesMap(final String origin, final String name, final boolean includeInternal) {
        final BlockingResult result = new BlockingResult();
        executor.execute(new TimedRemoteTask(this, true) {
            @Override
            public void execute() throws RemoteException {
                Preconditions2.checkNotNull(getService(RemoteServiceHolder.this))
                        .getUserProperties(origin, name, includeInternal, result);
            }

            @Override
            public void onComplete() {
                result.onResult(null);
            }
        });
        Bundle answer = result.waitFor(5000L);
        if (answer == null || answer.size() == 0) {
            // An immutable empty map, unlike the new mutable ArrayList that
            // getConditionalUserProperties falls back to.
            return Collections.emptyMap();
        }
        Map<String, Object> map = new HashMap<>(answer.size());
        for (String key : answer.keySet()) {
            Object value = answer.get(key);
            // Example: {a: 1.5d, b: true, c: "x", d: 3} gives {a: 1.5, c: "x"}, because Boolean
            // and Integer are neither Double, Long nor String.
            if (value instanceof Double || value instanceof Long || value instanceof String) {
                map.put(key, value);
            }
        }
        return map;
    }

    /** Receives one answer of the service; waitFor gives it, or null once the time is up. */
    public static final class BlockingResult implements AppInstanceIdCallback {
        public Bundle result;
        /**
         * The wait ends on received, not on result != null, so a delivered null still wakes
         * waitFor.
         */
        public boolean received;

        @Override
        public synchronized void onResult(Bundle result) {
            this.result = result;
            this.received = true;
            notifyAll();
        }

        public synchronized Bundle waitFor(long timeoutMillis) {
            // The deadline is fixed once, so an early wakeup waits only for the time left: a 5000
            // ms timeout woken after 2000 ms waits 3000 more.
            long end = System.currentTimeMillis() + timeoutMillis;
            while (!received) {
                long left = end - System.currentTimeMillis();
                // This check must come before wait, because wait(0) would block with no time
                // limit.
                if (left <= 0) {
                    break;
                }
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and stops waiting, returning whatever has
                    // arrived so far, or null if nothing has.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            return result;
        }
    }
}
