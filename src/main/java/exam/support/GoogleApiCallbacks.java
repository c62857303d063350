/*
 * Handles connection events for a ConnectionManager. On connect it requires the client settings
 * and the sign-in helper to be present and adds a SignInResultHandler to that helper. On failure
 * it either clears the pending intent and starts resolution, or reports the failure.
 */
package exam.support;

import com.google.android.gms.common.ConnectionResult;

import android.os.Bundle;

public final class GoogleApiCallbacks implements ApiClient3.ConnectionCallbacks, ApiClient3.OnConnectionFailedListener {
  public final ConnectionManager owner;

  @Override
  public final void onConnected(Bundle bundle) {
    Preconditions2.checkNotNull(ConnectionManager.getClientSettings(owner));
    Preconditions2.checkNotNull(ConnectionManager.getSignInHelper(owner)).addCallback(new SignInResultHandler(owner));
  }

  @Override
  public final void onConnectionSuspended(int cause) {

  }

  @Override
  public final void onConnectionFailed(ConnectionResult connectionResult) {
    // The lock is taken before the resolvable check and released in finally, so the check and the
    // chosen action run under one hold and the lock is freed even if either throws.
    ConnectionManager.getLock(owner).lock();
    try {
      if (ConnectionManager.isResolvable(owner, connectionResult)) {
        ConnectionManager.clearPendingIntent(owner);
        ConnectionManager.resolveConnectionFailure(owner);
      } else {
        ConnectionManager.notifyConnectionFailure(owner, connectionResult);
      }
    } finally {
      ConnectionManager.getLock(owner).unlock();
    }
  }

  public GoogleApiCallbacks(ConnectionManager connectionManager, ConnectionHandler connectionHelper) {
    this.owner = connectionManager;
  }

}
