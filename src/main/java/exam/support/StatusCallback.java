/*
 * Binder interface whose single callback delivers a Status and may throw RemoteException.
 */
package exam.support;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onStatus(final Status status) throws RemoteException;
}
