/*
 * Connecting state of a client. It holds the lock, settings, sign-in helper and failure listener
 * given at construction. It also has mutable slots for a pending result, its listener, the last
 * failure and a resolving flag. The static helpers take the owner as their first argument and read
 * or change these fields.
 */
package exam.support;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import java.util.concurrent.locks.Lock;

/**
 * Connecting state of a client: its lock, settings and sign-in helper, the failure it ends with,
 * and a pending result with the listener it is handed to.
 */
public final class ConnectionManager {
    public final Lock lock;
    public final ClientSettings clientSettings;
    public final SignInCallbackList signInHelper;
    public final ApiClient3.OnConnectionFailedListener failureListener;
    /**
     * listener and pendingResult start null and are public, so callers set them directly. failure
     * and resolving are written only by the static helpers below.
     */
    public ResultCallback listener;
    public Result pendingResult;
    public ConnectionResult failure;
    public boolean resolving;

    public ConnectionManager(Lock lock, ClientSettings clientSettings, SignInCallbackList signInHelper, ApiClient3.OnConnectionFailedListener failureListener) {
        this.lock = lock;
        this.clientSettings = clientSettings;
        this.signInHelper = signInHelper;
        this.failureListener = failureListener;
    }

    public static ResultCallback getListener(ConnectionManager owner) {
        return owner.listener;
    }

    public static Result getPendingResult(ConnectionManager owner) {
        return owner.pendingResult;
    }

    public static ClientSettings getClientSettings(ConnectionManager owner) {
        return owner.clientSettings;
    }

    public static SignInCallbackList getSignInHelper(ConnectionManager owner) {
        return owner.signInHelper;
    }

    public static Lock getLock(ConnectionManager owner) {
        return owner.lock;
    }

    /**
     * The owner is not consulted: the answer depends only on whether the result has a resolution.
     */
    public static boolean isResolvable(ConnectionManager owner, ConnectionResult result) {
        return result.hasResolution();
    }

    /** Drops the failure kept so far. */
    public static void clearPendingIntent(ConnectionManager owner) {
        owner.failure = null;
    }

    public static void resolveConnectionFailure(ConnectionManager owner) {
        // Only sets the flag. No method in this class clears it again.
        owner.resolving = true;
    }

    public static void notifyConnectionFailure(ConnectionManager owner, ConnectionResult result) {
        // The failure is stored before the listener runs, so the listener can already read it.
        // With a null failureListener the failure is only recorded.
        owner.failure = result;
        if (owner.failureListener != null) {
            owner.failureListener.onConnectionFailed(result);
        }
    }
}
