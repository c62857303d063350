/*
 * Adapts a remote status callback to a local listener: each Status reaching onStatus is passed
 * unchanged to the StatusListener given at construction.
 */
package exam.support;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackAdapter2 extends StatusCallbackStub {
    public final StatusListener callback;

    @Override
    public final void onStatus(Status status) throws RemoteException {
        callback.onStatusReceived(status);
    }

    public StatusCallbackAdapter2(StatusListener listener) {
        super();
        callback = listener;
    }
}
