/*
 * Runs on the given Looper's thread and turns two message codes into reconnect calls on the
 * client; any other code is only logged.
 */
package exam.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Delayed steps of a suspended client: 1 = resume timed out, 2 = try to resume now.
 */
public final class ResumeHandler extends Handler {
    public final GoogleApiClientImpl client;

    public ResumeHandler(GoogleApiClientImpl client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // Code 1 calls reconnectIfCancelled, the same step ResumeCallback.onUpdated takes.
                GoogleApiClientImpl.reconnectIfCancelled(client);
                return;
            case 2:
                GoogleApiClientImpl.reconnectIfResuming(client);
                return;
            default:
                // Unknown codes are logged under the client's tag and otherwise dropped.
                Log.w("GoogleApiClientImpl", "Unknown message id: " + message.what);
        }
    }
}
