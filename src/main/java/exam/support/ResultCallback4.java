package exam.support;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Receives a result bundle across the service boundary.
 */
public interface ResultCallback4 {
    /**
     * Called across processes, so it may fail with RemoteException.
     */
    void onResult(Bundle result) throws RemoteException;
}
