/*
 * Runs on the manager's thread to process the binding result for one client. It looks up the
 * client's connection by API key and does nothing if that connection is gone. A failed result
 * fails the connection. On success it records that a response arrived, then either starts sign-in
 * or tells the client it is signed in with no scopes. The connection is told it is connected if
 * the client already is.
 */
package exam.support;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

/**
 * Handles on the manager's thread the binding result of a client: on success the client gets its
 * remote service (after sign-in where it needs one), else its connection fails.
 */
public final class ServiceConnectTask implements Runnable {
    public final GoogleApiSignInListener listener;
    public final ConnectionResult result;

    public ServiceConnectTask(GoogleApiSignInListener listener, ConnectionResult result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        GoogleApiManager manager = listener.manager;
        // The entry may have been removed since binding started, e.g. after a disconnect.
        ClientConnection<?> connection = (ClientConnection<?>) GoogleApiManager.getClientsByKey(manager).get(GoogleApiSignInListener.getApiKey(listener));
        if (connection == null) {
            return;
        }
        if (!result.isSuccess()) {
            connection.onConnectionFailed(result);
            return;
        }
        // Marked before sign-in is started, so the listener knows the binding answer has come.
        GoogleApiSignInListener.markResponseReceived(listener, true);
        Api.Client client = GoogleApiSignInListener.getClient(listener);
        // Clients that need sign-in are notified through the listener and finish later; the others
        // are signed in at once with no account and no scopes.
        if (client.requiresSignIn()) {
            GoogleApiSignInListener.triggerNotify(listener);
        } else {
            client.onSignedIn(null, Collections.emptySet());
        }
        // Connected is reported only if the client is already connected; otherwise it is left to a
        // later callback.
        if (client.isConnected()) {
            connection.onConnected(null);
        }
    }
}
