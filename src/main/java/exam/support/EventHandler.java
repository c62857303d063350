package exam.support;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of an event handler: takes logged events and tells its session id.
 */
public interface EventHandler extends IInterface {
    void logEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;

    /**
     * Like every Binder call, this can fail with RemoteException when the remote side is gone.
     */
    int getSessionId() throws RemoteException;
}
