/*
 * Holds only the pending result; its single callback completes that result with a fixed status.
 */
package exam.support;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

/**
 * Fails the clear-account result when the helper client cannot connect.
 */
public final class ClearAccountFailureListener implements ApiClient3.OnConnectionFailedListener {
    public final StatusPendingResult pendingResult;

    public ClearAccountFailureListener(GoogleApiClientImpl owner, StatusPendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // Sets a Status built from code 8 whatever the ConnectionResult holds, so the result's
        // error details are not passed on.
        pendingResult.setResult(new Status(8));
    }
}
