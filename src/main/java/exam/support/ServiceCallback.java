/*
 * Declares a binder callback whose three methods each pass an int with either a binder and bundle,
 * a binder and connection info, or a bundle alone.
 */
package exam.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    void onBinderWithBundle(int i, IBinder iBinder, Bundle bundle) throws RemoteException;

    void onBinderReceived(int i, IBinder iBinder, ConnectionInfo connectionInfo) throws RemoteException;

    void onBundleReceived(int i, Bundle bundle) throws RemoteException;
}
