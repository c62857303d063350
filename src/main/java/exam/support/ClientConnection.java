/*
 * Wraps the one API client built for one ApiKey and acts as that client's connection and failure
 * listener. Calls arrive through handleRequest: they run at once when the client is connected and
 * otherwise wait in the queue, which handleConnected drains in order and failAll empties with a
 * status. Connection callbacks move to the handler's looper before they touch state, and the
 * queue, the request set and the flags use plain collections and fields with no locking. A
 * suspension sets resuming and schedules delayed messages; resume later gives up, fails whatever
 * is queued and disconnects.
 */
package exam.support;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.UnsupportedApiCallException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

/**
 * The manager's connection to the client of one API key: it builds the client, queues calls until
 * the client is connected, runs them on the manager's thread and fails them when the connection fails.
 */
public final class ClientConnection<O extends Api.Options> implements ApiClient3.ConnectionCallbacks, ApiClient3.OnConnectionFailedListener {
    public final GoogleApiManager manager;
    public final Handler handler;
    public final Queue<ApiCall> queue = new LinkedList<>();
    public final Api.Client client;
    public final ApiKey<O> apiKey;
    public final CallTracker callTracker = new CallTracker();
    /**
     * Status requests waiting for the next connection outcome; each one is answered once, with
     * success or with the failure, and then the set is cleared.
     */
    public final Set<ConnectionStatusRequest> pendingRequests = new HashSet<>();
    public final int requestId;
    /**
     * True from a suspension until handleConnected or resume; while it is true, onFeatureRequest
     * does nothing and startRetry reconnects.
     */
    public boolean resuming;
    /**
     * The last connection failure; a successful connect, a suspension or reset clears it.
     */
    public ConnectionResult failure;

    public ClientConnection(GoogleApiManager manager, ApiCall<O> apiCall) {
        this.manager = manager;
        this.handler = GoogleApiManager.getHandler(manager);
        this.apiKey = apiCall.getApiKey();
        Context context = GoogleApiManager.getContext(manager);
        ClientSettings settings = new ClientSettings(null, null, Collections.emptyMap(), 0, null, context.getPackageName(), context.getClass().getName(), null, false);
        // this is passed as both callbacks, so the client's connect, suspend and failure events
        // come back to this object.
        this.client = apiKey.api.getClientBuilder().buildClient(context, handler.getLooper(), settings, apiKey.options, this, this);
        // requestId is passed to manager.isUserResolvable when a connection fails.
        this.requestId = manager.nextRequestId();
    }

    public static void processIndex(ClientConnection<?> connection, int cause) {
        connection.handleSuspended(cause);
    }

    public static void failWithStatus(ClientConnection<?> connection, Status status) {
        connection.failAll(status);
    }

    public static ApiKey getApiKey(ClientConnection<?> connection) {
        return connection.apiKey;
    }

    public static boolean checkConnected(ClientConnection<?> connection, boolean reschedule) {
        return connection.isConnected();
    }

    public static void onFeatureRequest(ClientConnection<?> connection, FeatureKey featureKey) {
        if (connection.resuming) {
            return;
        }
        if (connection.isConnected()) {
            connection.runQueued();
        } else {
            connection.connect();
        }
    }

    /** Calls still waiting for the feature fail: the service does not have it. */
    public static void onFeatureResult(ClientConnection<?> connection, FeatureKey featureKey) {
        Feature feature = FeatureKey.getFeature(featureKey);
        // Iterates over a copy so that matching calls can be removed from the live queue without a
        // ConcurrentModificationException; calls that do not need the feature stay queued.
        for (ApiCall call : new ArrayList<>(connection.queue)) {
            Feature[] features = call.getFeatures(connection);
            if (features != null && java.util.Arrays.asList(features).contains(feature)) {
                connection.queue.remove(call);
                call.failWith(new UnsupportedApiCallException(feature));
            }
        }
    }

    public final Api.Client getClient() {
        return client;
    }

    public final boolean isConnected() {
        return client.isConnected();
    }

    public final ConnectionResult getFailureResult() {
        return failure;
    }

    public final int getRequestId() {
        return requestId;
    }

    /** A connection whose client needs sign-in; a sign-out ends it. */
    public final boolean isInProgress() {
        return client.requiresSignIn();
    }

    public final void addPendingRequest(ConnectionStatusRequest request) {
        pendingRequests.add(request);
    }

    public final void connect() {
        if (client.isConnected()) {
            return;
        }
        // Each connect attempt gets a fresh GoogleApiSignInListener for this client and key.
        client.connect(new GoogleApiSignInListener(manager, client, apiKey));
    }

    public final void reset() {
        failure = null;
    }

    public final void handleRequest(ApiCall call) {
        if (client.isConnected()) {
            run(call);
            return;
        }
        queue.add(call);
        // A stored failure that has a resolution is reported again instead of starting a
        // reconnect, so the new call reaches the same resolution path; otherwise a connect is
        // started.
        if (failure != null && failure.hasResolution()) {
            onConnectionFailed(failure);
        } else {
            connect();
        }
    }

    public final void onSignOut() {
        // Queued calls fail with the sign-out status before the disconnect, so none are left
        // waiting.
        failAll(GoogleApiManager.SIGN_OUT_STATUS);
        client.disconnect();
    }

    /** Connects again while waiting for the connection to resume. */
    public final void startRetry() {
        if (resuming) {
            connect();
        }
    }

    /** Stops waiting for the connection to resume: queued calls fail and the client disconnects. */
    public final void resume() {
        if (resuming) {
            resuming = false;
            failAll(new Status(CommonStatusCodes.API_NOT_CONNECTED, "API failed to connect while resuming due to an unknown error."));
            client.disconnect();
        }
    }

    public final void reconnect() {
        if (!client.isConnected()) {
            connect();
        }
    }

    public final void signalFailure(ConnectionResult result) {
        client.disconnect();
        onConnectionFailed(result);
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        // Events that arrive on another thread are posted to the handler, so state changes happen
        // on its looper.
        if (Looper.myLooper() == handler.getLooper()) {
            handleConnected();
        } else {
            handler.post(this::handleConnected);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        if (Looper.myLooper() == handler.getLooper()) {
            handleSuspended(cause);
        } else {
            handler.post(new IndexedRunnable(this, cause));
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        failure = result;
        for (ConnectionStatusRequest request : pendingRequests) {
            request.setResult(apiKey, result, null);
        }
        pendingRequests.clear();
        // Sign-in required fails every queued call; any other failure fails them only when the
        // queue is not empty and the manager finds the result not user-resolvable, and otherwise
        // the calls stay queued.
        if (result.getErrorCode() == ConnectionResult.SIGN_IN_REQUIRED) {
            failAll(GoogleApiManager.getSignInRequiredStatus());
        } else if (!queue.isEmpty() && !manager.isUserResolvable(result, requestId)) {
            failAll(GoogleApiManager.buildErrorStatus(apiKey, result));
        }
    }

    public final void handleConnected() {
        failure = null;
        resuming = false;
        for (ConnectionStatusRequest request : pendingRequests) {
            // Success answers carry the client's endpoint name.
            request.setResult(apiKey, ConnectionResult.RESULT_SUCCESS, client.getEndpointName());
        }
        pendingRequests.clear();
        // Pending requests are answered before the queued calls run.
        runQueued();
    }

    public final void handleSuspended(int cause) {
        failure = null;
        resuming = true;
        // Two delayed messages keyed by apiKey use the manager's retry and reconnect delays; the
        // handler acts on them later.
        handler.sendMessageDelayed(handler.obtainMessage(9, apiKey), GoogleApiManager.getRetryDelayMs(manager));
        handler.sendMessageDelayed(handler.obtainMessage(11, apiKey), GoogleApiManager.getReconnectDelayMs(manager));
    }

    public final void runQueued() {
        for (ApiCall call : new ArrayList<>(queue)) {
            // Stops as soon as the client drops, for example after a DeadObjectException in run,
            // and leaves the remaining calls queued in order.
            if (!client.isConnected()) {
                return;
            }
            queue.remove(call);
            run(call);
        }
    }

    public final void run(ApiCall call) {
        // The call is told whether the client requires sign-in before it executes.
        call.notifyClient(callTracker, client.requiresSignIn());
        try {
            call.doExecute(this);
        } catch (DeadObjectException e) {
            // A DeadObjectException is treated as a suspension with cause 1, and then the client
            // is disconnected.
            onConnectionSuspended(1);
            client.disconnect();
        }
    }

    public final void failAll(Status status) {
        // Calls fail in queue order and the queue is cleared afterwards, so failAll on an empty
        // queue does nothing.
        for (ApiCall call : queue) {
            call.failWithStatus(status);
        }
        queue.clear();
    }
}
