/*
 * Splits a set of API clients into two ConnectionHandler groups, one for clients that require
 * sign-in and one for those that do not, and presents the pair as a single ApiClient2. create
 * sorts clients, optional flags and callbacks into the two groups, and the constructor maps each
 * client key to its handler, so register and enqueue can route each request by its key. The static
 * setters record each half's ConnectionResult, and maybeCompleteConnection combines both results
 * with connectionMode to choose success callbacks, failure reporting or further waiting. Listeners
 * accepted by handle are held weakly in pendingCallbacks and released by fireCallbacks when a
 * round settles.
 */
package exam.support;

import android.os.Handler;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

public final class CompositeClient implements ApiClient2 {
    public final Looper looper;
    public final GoogleApiClientImpl callbacks;
    public final Context context;
    public final Api.Client signInClient;
    public final Lock lock;
    public final ConnectionHandler anonClient;
    public final ConnectionHandler authClient;
    /**
     * Read-only lookup from each client key to the handler that owns it, built once in the
     * constructor and consulted by usesAuthClient for every request.
     */
    public final Map<Api.ClientKey<?>, ConnectionHandler> clientsByApi;
    /**
     * Connection data accumulated by mergeBundle and passed to onConnected in mode 2; it stays
     * null until a non-null bundle arrives.
     */
    public Bundle bundle;
    /**
     * Weak keys let a listener that nobody else references drop out without an explicit removal;
     * fireCallbacks runs and then clears the whole set.
     */
    public final Set<CompletionListener> pendingCallbacks = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Last result reported by the sign-in half and by the other half; null means that half has not
     * reported in the current round.
     */
    public ConnectionResult authResult = null;
    public ConnectionResult anonResult = null;
    /**
     * Only read and written through isReconnecting and setReconnecting; disconnect resets it to
     * false.
     */
    public boolean reconnecting = false;
    /**
     * Takes the values 0, 1 or 2: in mode 1 a finished round only releases pendingCallbacks, in
     * mode 2 it also reports onConnected or onConnectionFailed to callbacks, and any other value
     * only logs. Each finished round sets it back to 0.
     */
    public int connectionMode = 0;

    public CompositeClient(Context context, GoogleApiClientImpl client, Lock lock, Looper looper, Availability availability, Map<Api.ClientKey<?>, Api.Client> clients,
            Map<Api.ClientKey<?>, Api.Client> clients2, ClientSettings settings, Api.ClientBuilder<? extends SignInClient, SignInOptions> builder, Api.Client signInClient,
            ArrayList<ApiCallbacks> callbacks1, ArrayList<ApiCallbacks> callbacks2, Map<Api<?>, Boolean> isOptionalMap, Map<Api<?>, Boolean> isOptionalMap2) {
        this.context = context;
        callbacks = client;
        this.lock = lock;
        this.looper = looper;
        this.signInClient = signInClient;
        // The group without sign-in gets no ClientSettings and no sign-in builder, so only
        // authClient carries sign-in state.
        anonClient = new ConnectionHandler(context, client, lock, looper, availability, clients2, null, isOptionalMap2, null, callbacks2,
                new LockedCallbacks(this, null));
        authClient = new ConnectionHandler(context, client, lock, looper, availability, clients, settings, isOptionalMap, builder, callbacks1,
                new AuthConnectionCallbacks(this));
        // Keys from clients2 are put first and keys from clients second, so a key present in both
        // maps ends up pointing at authClient.
        CompactMap<Api.ClientKey<?>, ConnectionHandler> map = new CompactMap<>();
        for (Api.ClientKey<?> apiKey : clients2.keySet()) {
            map.put(apiKey, anonClient);
        }
        for (Api.ClientKey<?> apiKey : clients.keySet()) {
            map.put(apiKey, authClient);
        }
        clientsByApi = Collections.unmodifiableMap(map);
    }

    /**
     * Clears both results after forwarding the suspension, so the next round is judged only on
     * fresh results.
     */
    public static void notifySuspended(CompositeClient client, int type, boolean bool) {
        client.callbacks.onConnectionSuspended(type, bool);
        client.authResult = null;
        client.anonResult = null;
    }

    public static void setAuthResult(CompositeClient client, ConnectionResult result) {
        client.authResult = result;
    }

    public static void setAnonResult(CompositeClient client, ConnectionResult result) {
        client.anonResult = result;
    }

    /**
     * The first bundle is kept by reference; later non-null bundles are copied into it with
     * putAll, so a repeated key takes the later value, and later null bundles are ignored.
     */
    public static void mergeBundle(CompositeClient client, Bundle bundle) {
        if (client.bundle == null) {
            client.bundle = bundle;
        } else {
            if (bundle != null) {
                client.bundle.putAll(bundle);
            }
        }
    }

    /**
     * Example cases: anon success plus a SIGN_IN_REQUIRED auth result counts as connected through
     * hasAuthError; anon success plus another auth error in mode 2 reports that error and stops
     * anonClient; anon failure plus auth success stops authClient and reports the anon error. If
     * either result is still null and no case above applies, nothing happens and the method waits
     * for the next report.
     */
    public static void maybeCompleteConnection(CompositeClient client) {
        if (isSuccessful(client.anonResult)) {
            if (isSuccessful(client.authResult) || client.hasAuthError()) {
                switch (client.connectionMode) {
                case 1:
                    client.fireCallbacks();
                    break;
                case 2:
                    Preconditions2.checkNotNull(client.callbacks).onConnected(client.bundle);
                    client.fireCallbacks();
                    break;
                default:
                    Log.wtf("CompositeGAC", "Attempted to call success callbacks in CONNECTION_MODE_NONE. Callbacks should be disabled via GmsClientSupervisor", new AssertionError());
                    break;
                }
                // Setting the mode to 0 ends the round, so a repeated call in this state takes the
                // default branch and only logs.
                client.connectionMode = 0;
            } else if (client.authResult != null) {
                // In mode 1 a failed sign-in half only releases waiting listeners, and anonClient
                // keeps its connection.
                if (client.connectionMode == 1) {
                    client.fireCallbacks();
                } else {
                    client.onFailure(client.authResult);
                    client.anonClient.onStop();
                }
            }
        } else if (client.anonResult != null && isSuccessful(client.authResult)) {
            client.authClient.onStop();
            client.onFailure(Preconditions2.checkNotNull(client.anonResult));
        } else if (client.anonResult != null && client.authResult != null) {
            // report the failure of the client with the lower priority value
            client.onFailure(client.authClient.priority < client.anonClient.priority ? client.authResult : client.anonResult);
        }
    }

    public static Lock getLock(CompositeClient client) {
        return client.lock;
    }

    /**
     * A null result means that half has not reported yet, so it never counts as success.
     */
    public static boolean isSuccessful(ConnectionResult result) {
        return result != null && result.isSuccess();
    }

    public static boolean isReconnecting(CompositeClient client) {
        return client.reconnecting;
    }

    public static void setReconnecting(CompositeClient client, boolean bool) {
        client.reconnecting = bool;
    }

    public static ConnectionResult getAuthResultOf(CompositeClient client) {
        return client.authResult;
    }

    public static ConnectionHandler getAnonClient(CompositeClient client) {
        return client.anonClient;
    }

    public static ConnectionHandler getAuthClient(CompositeClient client) {
        return client.authClient;
    }

    /**
     * Partitions clients by requiresSignIn, then splits isOptionalMap and callbacks to match; an
     * API or callback that fits neither group throws IllegalStateException, and an empty sign-in
     * group fails checkArgument. When several clients provide sign-in, the last one in iteration
     * order becomes signInClient.
     */
    public static CompositeClient create(Context context, GoogleApiClientImpl client, Lock lock, Looper looper, Availability availability,
            Map<Api.ClientKey<?>, Api.Client> clients, ClientSettings settings, Map<Api<?>, Boolean> isOptionalMap, Api.ClientBuilder<? extends SignInClient, SignInOptions> builder,
            ArrayList<ApiCallbacks> callbacks) {
        Api.Client signInClient = null;
        CompactMap<Api.ClientKey<?>, Api.Client> authClients = new CompactMap<>();
        CompactMap<Api.ClientKey<?>, Api.Client> anonClients = new CompactMap<>();
        for (Map.Entry<Api.ClientKey<?>, Api.Client> entry : clients.entrySet()) {
            Api.Client apiClient = entry.getValue();
            if (apiClient.providesSignIn()) {
                signInClient = apiClient;
            }
            if (apiClient.requiresSignIn()) {
                authClients.put(entry.getKey(), apiClient);
            } else {
                anonClients.put(entry.getKey(), apiClient);
            }
        }
        Preconditions2.checkArgument(!authClients.isEmpty(), "CompositeGoogleApiClient should not be used without any APIs that require sign-in.");
        CompactMap<Api<?>, Boolean> authOptionalMap = new CompactMap<>();
        CompactMap<Api<?>, Boolean> anonOptionalMap = new CompactMap<>();
        Iterator<Api<?>> iterator = isOptionalMap.keySet().iterator();
        while (iterator.hasNext()) {
            Api<?> api = iterator.next();
            Api.ClientKey<?> apiKey = api.getClientKey();
            if (authClients.containsKey(apiKey)) {
                authOptionalMap.put(api, isOptionalMap.get(api));
            } else if (anonClients.containsKey(apiKey)) {
                anonOptionalMap.put(api, isOptionalMap.get(api));
            } else {
                throw new IllegalStateException("Each API in the isOptionalMap must have a corresponding client in the clients map.");
            }
        }
        ArrayList<ApiCallbacks> authCallbacks = new ArrayList<>();
        ArrayList<ApiCallbacks> anonCallbacks = new ArrayList<>();
        int size = callbacks.size();
        for (int i = 0; i < size; i += 1) {
            ApiCallbacks callback = callbacks.get(i);
            if (authOptionalMap.containsKey(callback.clientKey)) {
                authCallbacks.add(callback);
            } else if (anonOptionalMap.containsKey(callback.clientKey)) {
                anonCallbacks.add(callback);
            } else {
                throw new IllegalStateException("Each ClientCallbacks must have a corresponding API in the isOptionalMap");
            }
        }
        return new CompositeClient(context, client, lock, looper, availability, authClients, anonClients, settings, builder, signInClient, authCallbacks, anonCallbacks, authOptionalMap, anonOptionalMap);
    }

    /**
     * Requests for the non-sign-in group go straight to anonClient. For sign-in requests, a
     * recorded SIGN_IN_REQUIRED result fails the request at once with a status carrying the
     * sign-in PendingIntent instead of passing it to authClient.
     */
    @Override
    public <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T register(T request) {
        if (!usesAuthClient(request)) {
            anonClient.register(request);
            return request;
        }
        if (hasAuthError()) {
            request.setFailedResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, null, getPendingIntent()));
            return request;
        }
        authClient.register(request);
        return request;
    }

    @Override
    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T request) {
        if (!usesAuthClient(request)) {
            return anonClient.enqueue(request);
        }
        if (hasAuthError()) {
            request.setFailedResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, null, getPendingIntent()));
            return request;
        }
        return authClient.enqueue(request);
    }

    /**
     * Returns null when no client provides sign-in; otherwise it wraps that client's sign-in
     * intent in an activity PendingIntent whose request code is the identity hash of callbacks, so
     * every call from this client uses the same request code.
     */
    public PendingIntent getPendingIntent() {
        if (signInClient == null) {
            return null;
        }
        return PendingIntent.getActivity(context, System.identityHashCode(callbacks), signInClient.getSignInIntent(), PendingIntentFactory.mutabilityFlag | 134217728);
    }

    /**
     * checkNotNull throws when the request's key belongs to neither group; otherwise the
     * comparison with authClient tells which group owns the key.
     */
    public boolean usesAuthClient(BaseImplementation.ApiMethodImpl<? extends Result, ? extends Api.AnyClient> request) {
        Object apiKey = request.getClientKey();
        ConnectionHandler client = clientsByApi.get(apiKey);
        Preconditions2.checkNotNull(client, "GoogleApiClient is not configured to use the API required for this call.");
        return client.equals(authClient);
    }

    @Override
    public void connect() {
        // Both halves start independently and neither call waits for the other; their results
        // arrive later through the static setters.
        anonClient.connect();
        authClient.connect();
    }

    @Override
    public ConnectionResult getState() {
        throw new UnsupportedOperationException();
    }

    /**
     * Only SIGN_IN_REQUIRED counts here, so other auth failures neither fail requests early nor
     * let isConnected report true.
     */
    public boolean hasAuthError() {
        return authResult != null && authResult.getErrorCode() == ConnectionResult.SIGN_IN_REQUIRED;
    }

    /**
     * onStart and handle call this while already holding lock, so lock must allow the same thread
     * to acquire it again.
     */
    public boolean isConnectingAnon() {
        boolean connecting = false;
        lock.lock();
        try {
            if (connectionMode == 2) {
                connecting = true;
            }
            return connecting;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Requires anonClient connected plus one of: authClient connected, a SIGN_IN_REQUIRED auth
     * result, or mode 1.
     */
    @Override
    public boolean isConnected() {
        boolean connected = false;
        lock.lock();
        try {
            if (anonClient.isConnected()) {
                if (authClient.isConnected() || hasAuthError()) {
                    connected = true;
                } else if (connectionMode == 1) {
                    connected = true;
                }
            }
            return connected;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Switches to mode 2 and clears both results before tearing down, so the next finished round
     * is judged on fresh results and reported to callbacks.
     */
    @Override
    public void disconnect() {
        connectionMode = 2;
        reconnecting = false;
        authResult = null;
        anonResult = null;
        anonClient.disconnect();
        authClient.disconnect();
    }

    /**
     * Stops the sign-in half and records SIGN_IN_REQUIRED for it, which hasAuthError and
     * isConnected then accept. The mode is read first: in mode 2 a ConnectTask is posted to
     * looper, otherwise waiting listeners are released immediately.
     */
    @Override
    public void onStart() {
        lock.lock();
        try {
            boolean wasConnectingAnon = isConnectingAnon();
            authClient.onStop();
            authResult = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED);
            if (wasConnectingAnon) {
                new Handler(looper).post(new ConnectTask(this));
            } else {
                fireCallbacks();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Clears both results and the mode before stopping the handlers, then releases any waiting
     * listeners.
     */
    @Override
    public void onStop() {
        authResult = null;
        anonResult = null;
        connectionMode = 0;
        anonClient.onStop();
        authClient.onStop();
        fireCallbacks();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("authClient").println(":");
        authClient.dump(String.valueOf(prefix).concat("  "), fd, writer, args);
        writer.append(prefix).append("anonClient").println(":");
        anonClient.dump(String.valueOf(prefix).concat("  "), fd, writer, args);
    }

    @Override
    public boolean handle(CompletionListener listener) {
        lock.lock();
        try {
            if ((isConnectingAnon() || isConnected()) && !authClient.isConnected()) {
                pendingCallbacks.add(listener);
                if (connectionMode == 0) {
                    connectionMode = 1;
                }
                authResult = null;
                authClient.disconnect();
                return true;
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Runs each queued listener in turn, and only after the loop empties the set.
     */
    public void fireCallbacks() {
        Iterator<CompletionListener> iterator = pendingCallbacks.iterator();
        while (iterator.hasNext()) {
            iterator.next().onComplete();
        }
        pendingCallbacks.clear();
    }

    /**
     * Follows the same mode rules as success: mode 2 reports the result to onConnectionFailed
     * before releasing listeners, mode 1 only releases them, and the mode is reset to 0
     * afterwards.
     */
    public void onFailure(ConnectionResult result) {
        switch (connectionMode) {
        case 1:
            fireCallbacks();
            break;
        case 2:
            callbacks.onConnectionFailed(result);
            fireCallbacks();
            break;
        default:
            Log.wtf("CompositeGAC", "Attempted to call failure callbacks in CONNECTION_MODE_NONE. Callbacks should be disabled via GmsClientSupervisor", new Exception());
            break;
        }
        connectionMode = 0;
    }
}
