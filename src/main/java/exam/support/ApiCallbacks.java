/*
 * Receives the connection events of one API's client and forwards them to a ClientCallbacks
 * object. That object is set through setCallbacks and must be set before any event arrives.
 * Failures of an optional API are dropped, so only failures of required APIs reach the callbacks.
 */
package exam.support;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Connection events of one API's client, passed on to the handler that connects the clients.
 */
public final class ApiCallbacks implements ApiClient3.ConnectionCallbacks, ApiClient3.OnConnectionFailedListener {
    public final Api<?> clientKey;
    public final boolean optional;
    public ClientCallbacks callbacks;

    public ApiCallbacks(Api<?> api, boolean optional) {
        this.clientKey = api;
        this.optional = optional;
    }

    public final void setCallbacks(ClientCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        Preconditions2.checkNotNull(callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        callbacks.onConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        Preconditions2.checkNotNull(callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        // This path always passes false as the second argument.
        callbacks.onConnectionSuspended(cause, false);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        Preconditions2.checkNotNull(callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        // The null check above runs even for optional APIs, so a missing callbacks object still
        // fails there, although the failure itself would be dropped.
        if (!optional) {
            callbacks.onConnectionFailed(result);
        }
    }
}
