/*
 * Bridges sign-in callbacks to a client. onScopesGranted stores the account accessor and scopes,
 * and markResponseReceived sets a flag. notifyIfReady hands both to client.onSignedIn only once
 * the flag is set and a response is stored, so either order works as long as notifyIfReady or
 * triggerNotify runs after the second step. Auth errors go to the ClientConnection registered for
 * apiKey, and service-binding reports are posted to the manager's handler as a ServiceConnectTask.
 */
package exam.support;

import com.google.android.gms.common.ConnectionResult;

import android.util.Log;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class GoogleApiSignInListener implements Api.ConnectCallbacks, AuthCallbacks {
    public final GoogleApiManager manager;
    public IAccountAccessor signInResponse;
    public Set<Scope> grantedScopes;
    public boolean responseReceived;
    public final Api.Client client;
    public final ApiKey<?> apiKey;

    public GoogleApiSignInListener(GoogleApiManager manager,Api.Client client, ApiKey apiKey) {
        this.manager =manager;
        this.signInResponse = null;
        this.grantedScopes = null;
        this.responseReceived = false;
        this.client = client;
        this.apiKey = apiKey;
    }
    /**
     * Only sets the flag; call triggerNotify afterwards to deliver a response that is already
     * stored.
     */
    public static void markResponseReceived(GoogleApiSignInListener googleApiSignInListener, boolean isSignedOut) {
        googleApiSignInListener.responseReceived = true;
    }
    public static void triggerNotify(GoogleApiSignInListener googleApiSignInListener) {
        googleApiSignInListener.notifyIfReady();
    }
    public static Api.Client getClient(GoogleApiSignInListener googleApiSignInListener) {
        return googleApiSignInListener.client;
    }
    public static ApiKey getApiKey(GoogleApiSignInListener googleApiSignInListener) {
        return googleApiSignInListener.apiKey;
    }
    @Override
    public final void onAuthError(ConnectionResult connectionResult) {
        // Looks up the connection registered under this apiKey in the manager's map; if none is
        // registered, the error is dropped.
        ClientConnection clientConnection = (ClientConnection) GoogleApiManager.getClientsByKey(manager).get(apiKey);
        if (clientConnection != null) {
            clientConnection.signalFailure(connectionResult);
        }
    }
    @Override
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
        // Posting defers the handling to the thread of the manager's handler instead of running it
        // in this callback.
        GoogleApiManager.getHandler(manager).post(new ServiceConnectTask(this, connectionResult));
    }

    public final void notifyIfReady() {
        IAccountAccessor signInResponse;
        if (this.responseReceived && (signInResponse = this.signInResponse) != null) {
            this.client.onSignedIn(signInResponse, this.grantedScopes);
        }
    }

    @Override
    public final void onScopesGranted(IAccountAccessor googleSignInResult, Set<Scope> scopes) {
        // A missing result or scope set is logged through Log.wtf and treated as an auth error
        // with SIGN_IN_REQUIRED, so no partial response is ever stored.
        if (googleSignInResult == null || scopes == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            onAuthError(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
            return;
        }
        this.signInResponse = googleSignInResult;
        this.grantedScopes = scopes;
        notifyIfReady();
    }

}
