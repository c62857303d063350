/*
 * Binder interface with one remote call taking a callback, bytes and a string.
 */
package exam.support;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteDataService extends IInterface {
  void sendData(RemoteCallback configs, byte[] config, String str) throws RemoteException;
}
