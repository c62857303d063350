package exam.support;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Result of clearing the default account: reconnects the client on success, hands the status on
 * and disconnects the helper client if one was made.
 */
public final class ResultCallback2 implements ResultCallback<Status> {
    public final GoogleApiClientImpl owner;
    public final StatusPendingResult pendingResult;
    public final boolean disconnectAfter;
    public final ApiClient3 client;

    public ResultCallback2(GoogleApiClientImpl owner, StatusPendingResult pendingResult, boolean disconnectAfter, ApiClient3 client) {
        this.owner = owner;
        this.pendingResult = pendingResult;
        this.disconnectAfter = disconnectAfter;
        this.client = client;
    }

    @Override
    public final void onResult(Status status) {
        if (status.isSuccess() && owner.isConnected()) {
            owner.reconnect();
        }
        pendingResult.setResult(status);
        if (disconnectAfter) {
            client.disconnect();
        }
    }
}
