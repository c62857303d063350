package exam.support;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback of the common service: receives a status code.
 */
public interface CommonCallbacks extends IInterface {
    /**
     * Called across a binder, so it can throw RemoteException when the other process is gone.
     */
    void onStatusCode(int statusCode) throws RemoteException;
}
