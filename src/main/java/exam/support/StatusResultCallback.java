/*
 * Handles the Status that comes back from a Google API client call. It first runs a Storage step
 * for the client's context; on success with a live connection it reconnects the client. It then
 * delivers the status to the pending result and, if finishAfter is set, disconnects the finisher.
 */
package exam.support;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class StatusResultCallback implements ResultCallback {
    public final boolean finishAfter;
    public final ApiClient3 finisher;
    public final GoogleApiClientImpl helper;
    public final StatusPendingResult taskSource;

    public StatusResultCallback(GoogleApiClientImpl googleApiClientImpl, StatusPendingResult statusPendingResult, boolean finishAfter, ApiClient3 finisher) {
        this.helper = googleApiClientImpl;
        this.taskSource = statusPendingResult;
        this.finishAfter = finishAfter;
        this.finisher = finisher;
    }

    @Override
    public final void onResult(Result result) {
        Status status = (Status) result;
        // Runs for every result, whether it succeeded or failed, and before anything else in this
        // method.
        Storage.getInstance(GoogleApiClientImpl.peekContext(this.helper)).zaf();
        // Reconnects only when the call succeeded and the client is still connected; on failure or
        // with no connection the client is left as it is.
        if (status.isSuccess() && this.helper.isConnected()) {
            GoogleApiClientImpl googleApiClientImpl = this.helper;
            googleApiClientImpl.disconnect();
            googleApiClientImpl.connect();
        }
        // The pending result receives the status only after any reconnect has been started.
        this.taskSource.setResult(status);
        if (this.finishAfter) {
            // Happens last, after the result has been delivered.
            this.finisher.disconnect();
        }
    }
}
