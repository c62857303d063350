/*
 * Connects a set of API clients under the owner's lock, moving state from DISCONNECTED through
 * CONNECTING to CONNECTED. connect starts every client and counts the reports still due.
 * onClientReport lowers that count for a success or for an optional API's failure and completes at
 * zero; any other failure goes to fail, which disconnects every client. Each state change signals
 * stateChanged. Calls made before connection go to the owner's work queue, and enqueue runs them
 * against the client with the matching key once connected.
 */
package exam.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * Connects a group of API clients: connected once every required client reports success, failed
 * on the first required client that reports an error. State is guarded by the owner's lock.
 */
public final class ConnectionHandler implements ApiClient2, ClientCallbacks {
    /**
     * connect only proceeds from DISCONNECTED, reports only count in CONNECTING, and enqueue only
     * runs calls in CONNECTED.
     */
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    public final Context context;
    public final GoogleApiClientImpl owner;
    public final Lock lock;
    /**
     * Made from the given lock and signalled on every state change, while that lock is held.
     */
    public final Condition stateChanged;
    public final Looper looper;
    public final Availability availability;
    public final Map<Api.ClientKey<?>, Api.Client> clients;
    public final ClientSettings settings;
    /**
     * Maps each API to whether it is optional. Its keys are also the only APIs that apiFor and
     * dump can find.
     */
    public final Map<Api<?>, Boolean> isOptional;
    public final Api.ClientBuilder<? extends SignInClient, SignInOptions> signInBuilder;
    public final ClientCallbacks callbacks;
    public int state = DISCONNECTED;
    /**
     * Reports still awaited in the current connect attempt.
     */
    public int pending;
    /**
     * The result of the last failed attempt; connect clears it when a new attempt starts.
     */
    public ConnectionResult failure;
    /**
     * The lowest priority among the APIs whose failures were seen. It starts at Integer.MAX_VALUE
     * and is never reset, so it keeps the minimum across attempts.
     */
    public int priority = Integer.MAX_VALUE;

    public ConnectionHandler(Context context, GoogleApiClientImpl owner, Lock lock, Looper looper, Availability availability, Map<Api.ClientKey<?>, Api.Client> clients, ClientSettings settings, Map<Api<?>, Boolean> isOptional, Api.ClientBuilder<? extends SignInClient, SignInOptions> signInBuilder, ArrayList<ApiCallbacks> apiCallbacks, ClientCallbacks callbacks) {
        this.context = context;
        this.owner = owner;
        this.lock = lock;
        this.stateChanged = lock.newCondition();
        this.looper = looper;
        this.availability = availability;
        this.clients = clients;
        this.settings = settings;
        this.isOptional = isOptional;
        this.signInBuilder = signInBuilder;
        this.callbacks = callbacks;
        // Each API callback gets this handler, so its reports reach the ClientCallbacks methods
        // below.
        for (ApiCallbacks apiCallback : apiCallbacks) {
            apiCallback.setCallbacks(this);
        }
    }

    @Override
    public final void connect() {
        lock.lock();
        try {
            // Repeated calls while connecting or connected do nothing.
            if (state != DISCONNECTED) {
                return;
            }
            state = CONNECTING;
            failure = null;
            // Example: three clients set pending to 3, and it reaches 0 after three counted
            // reports.
            pending = clients.size();
            // With no clients no report would ever arrive, so the connection completes at once.
            if (pending == 0) {
                onAllConnected();
                return;
            }
            for (Map.Entry<Api.ClientKey<?>, Api.Client> entry : clients.entrySet()) {
                // The key is captured per entry so each report is matched to the client that sent
                // it.
                final Api.ClientKey<?> key = entry.getKey();
                entry.getValue().connect(result -> onClientReport(key, result));
            }
        } finally {
            lock.unlock();
        }
    }

    public final void onClientReport(Api.ClientKey<?> key, ConnectionResult result) {
        lock.lock();
        try {
            // Reports that arrive after a failure, a disconnect or completion are dropped.
            if (state != CONNECTING) {
                return;
            }
            Api<?> api = apiFor(key);
            // An optional API's failure counts like a success. A key with no API in isOptional
            // counts only on success.
            if (result.isSuccess() || (api != null && Boolean.TRUE.equals(isOptional.get(api)))) {
                pending--;
                if (pending == 0) {
                    onAllConnected();
                }
            } else {
                if (api != null) {
                    // Example: with priority at 5, a failing API of priority 3 leaves 3.
                    priority = Math.min(priority, api.getClientBuilder().getPriority());
                }
                fail(result);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Matches client keys by reference and returns null when no API in isOptional has this key.
     */
    public final Api<?> apiFor(Api.ClientKey<?> key) {
        for (Api<?> api : isOptional.keySet()) {
            if (api.getClientKey() == key) {
                return api;
            }
        }
        return null;
    }

    /**
     * Runs with the lock held; the callbacks get a null connection hint.
     */
    public final void onAllConnected() {
        state = CONNECTED;
        stateChanged.signalAll();
        callbacks.onConnected(null);
    }

    /**
     * Runs with the lock held. State leaves CONNECTING here, so later reports return early and the
     * first failure is the one kept.
     */
    public final void fail(ConnectionResult result) {
        failure = result;
        for (Api.Client client : clients.values()) {
            client.disconnect();
        }
        state = DISCONNECTED;
        stateChanged.signalAll();
        callbacks.onConnectionFailed(result);
    }

    @Override
    public final <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T register(T call) {
        // Before connection the call is kept in the owner's work queue and returned without
        // running.
        if (isConnected()) {
            return enqueue(call);
        }
        owner.workQueue.add(call);
        return call;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T call) {
        if (!isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        // A key with no client fails the call with API_UNAVAILABLE instead of throwing.
        Api.Client client = clients.get(call.getClientKey());
        if (client == null) {
            call.setFailedResult(new Status(ConnectionResult.API_UNAVAILABLE));
            return call;
        }
        try {
            call.run((A) client);
        } catch (android.os.DeadObjectException e) {
            onConnectionSuspended(1, false);
        }
        return call;
    }

    @Override
    public final ConnectionResult getState() {
        // Starts an attempt when disconnected, then waits for as long as state stays CONNECTING.
        connect();
        while (state == CONNECTING) {
            try {
                stateChanged.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports INTERRUPTED instead of the connection
                // outcome.
                Thread.currentThread().interrupt();
                return new ConnectionResult(ConnectionResult.INTERRUPTED, null);
            }
        }
        if (isConnected()) {
            return ConnectionResult.RESULT_SUCCESS;
        }
        // A failed attempt returns its stored failure; a disconnect with none stored returns
        // CANCELED.
        return failure != null ? failure : new ConnectionResult(ConnectionResult.CANCELED, null);
    }

    @Override
    public final void disconnect() {
        lock.lock();
        try {
            // Clients are disconnected only when an attempt was started, but waiters are signalled
            // either way.
            if (state != DISCONNECTED) {
                for (Api.Client client : clients.values()) {
                    client.disconnect();
                }
            }
            state = DISCONNECTED;
            stateChanged.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Client dumps are indented two spaces deeper than this handler's own lines.
        String inner = String.valueOf(prefix).concat("  ");
        writer.append(prefix).append("mState=").println(state);
        for (Api<?> api : isOptional.keySet()) {
            writer.append(prefix).append(api.getName()).println(":");
            // An API with no client prints only its name.
            Api.Client client = clients.get(api.getClientKey());
            if (client != null) {
                client.dump(inner, fd, writer, args);
            }
        }
    }

    @Override
    public final boolean isConnected() {
        return state == CONNECTED;
    }

    /** Nothing is signed in by this handler itself, so there is nothing to sign out. */
    @Override
    public final void onStart() {
    }

    /** No pending transforms are held by this handler. */
    @Override
    public final void onStop() {
    }

    /** Sign-in is not handled here. */
    @Override
    public final boolean handle(CompletionListener listener) {
        return false;
    }

    /**
     * An error cause is handled like a suspension that does not allow resume.
     */
    public final void handleError(int cause) {
        onConnectionSuspended(cause, false);
    }

    /** Progress is counted from each client's connect report, so nothing is left to do here. */
    @Override
    public final void onConnected(Bundle connectionHint) {
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean allowResume) {
        lock.lock();
        try {
            // A suspension drops to DISCONNECTED whatever the current state, and is passed on to
            // the callbacks.
            state = DISCONNECTED;
            stateChanged.signalAll();
            callbacks.onConnectionSuspended(cause, allowResume);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        lock.lock();
        try {
            // A failure that arrives outside CONNECTING is ignored, so it cannot undo a completed
            // connection.
            if (state == CONNECTING) {
                fail(result);
            }
        } finally {
            lock.unlock();
        }
    }
}
