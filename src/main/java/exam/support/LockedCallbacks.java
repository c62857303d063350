/*
 * Receives connection callbacks for a composite client and applies each one to the owner's state
 * while holding the owner's lock, releasing it in a finally block even if a step throws. A failure
 * or a success records the result and then asks the owner whether the connection can be completed;
 * a success first merges the restored bundle. A suspension is either forwarded or turned into a
 * reconnect attempt.
 */
package exam.support;

import com.google.android.gms.common.ConnectionResult;

import android.os.Bundle;

/**
 * Callbacks that update the owning client while holding its lock.
 */
public final class LockedCallbacks implements ClientCallbacks {
  public final CompositeClient owner;

  @Override
  public final void onConnectionFailed(ConnectionResult result) {
    CompositeClient.getLock(owner).lock();
    try {
      CompositeClient.setAnonResult(owner, result);
      CompositeClient.maybeCompleteConnection(owner);
    } finally {
      CompositeClient.getLock(owner).unlock();
    }
  }

  @Override
  public final void onConnected(Bundle restored) {
    CompositeClient.getLock(owner).lock();
    try {
      CompositeClient.mergeBundle(owner, restored);
      CompositeClient.setAnonResult(owner, ConnectionResult.RESULT_SUCCESS);
      CompositeClient.maybeCompleteConnection(owner);
    } finally {
      CompositeClient.getLock(owner).unlock();
    }
  }

  @Override
  public final void onConnectionSuspended(int cause, boolean retry) {
    CompositeClient.getLock(owner).lock();
    try {
      // Forward the suspension unless the auth part last succeeded and no reconnect is already
      // under way; in that case mark the owner as reconnecting and let the auth client handle the
      // cause instead.
      if (CompositeClient.isReconnecting(owner)
          || CompositeClient.getAuthResultOf(owner) == null
          || !CompositeClient.getAuthResultOf(owner).isSuccess()) {
        CompositeClient.setReconnecting(owner, false);
        CompositeClient.notifySuspended(owner, cause, retry);
      } else {
        CompositeClient.setReconnecting(owner, true);
        CompositeClient.getAuthClient(owner).handleError(cause);
      }
    } finally {
      CompositeClient.getLock(owner).unlock();
    }
  }

  public LockedCallbacks(CompositeClient owner, Object token) {
    this.owner = owner;
  }
}
