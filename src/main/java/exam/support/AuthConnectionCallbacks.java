/*
 * Records the connection results of the sign-in clients on the owning CompositeClient, each under
 * the owner's lock so the shared state changes as a unit. Success and failure both store the auth
 * result and then let the owner check whether the whole connection is complete.
 */
package exam.support;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Connection events of the clients that need sign-in, recorded on their composite client under its
 * lock; the counterpart of LockedCallbacks for the other clients.
 */
public final class AuthConnectionCallbacks implements ClientCallbacks {
    public final CompositeClient owner;

    public AuthConnectionCallbacks(CompositeClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        CompositeClient.getLock(owner).lock();
        try {
            CompositeClient.setAuthResult(owner, result);
            CompositeClient.maybeCompleteConnection(owner);
        } finally {
            CompositeClient.getLock(owner).unlock();
        }
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        CompositeClient.getLock(owner).lock();
        try {
            CompositeClient.setAuthResult(owner, ConnectionResult.RESULT_SUCCESS);
            CompositeClient.maybeCompleteConnection(owner);
        } finally {
            CompositeClient.getLock(owner).unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean retry) {
        CompositeClient.getLock(owner).lock();
        try {
            ConnectionResult anonResult = owner.anonResult;
            // A suspension goes straight to the owner when a reconnect is already running or the
            // anonymous client has no successful result. Otherwise the owner is marked
            // reconnecting and the anonymous client handles the cause, so a second suspension
            // during that reconnect is passed on.
            if (CompositeClient.isReconnecting(owner) || anonResult == null || !anonResult.isSuccess()) {
                CompositeClient.setReconnecting(owner, false);
                CompositeClient.notifySuspended(owner, cause, retry);
            } else {
                CompositeClient.setReconnecting(owner, true);
                CompositeClient.getAnonClient(owner).handleError(cause);
            }
        } finally {
            CompositeClient.getLock(owner).unlock();
        }
    }
}
