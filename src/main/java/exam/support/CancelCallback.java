/*
 * Binder-style interface whose single cancel call may fail with RemoteException.
 */
package exam.support;

import android.os.IInterface;
import android.os.RemoteException;

public interface CancelCallback extends IInterface {
    void cancel() throws RemoteException;
}
