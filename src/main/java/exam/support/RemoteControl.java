/*
 * Binder interface with three calls, each able to throw RemoteException when a cross-process call
 * fails.
 */
package exam.support;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteControl extends IInterface {
  boolean applyFlag(boolean flag) throws RemoteException;
  String getToken() throws RemoteException;
  boolean isReady() throws RemoteException;
}
