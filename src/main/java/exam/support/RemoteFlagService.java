/*
 * Declares a Binder interface of four calls, each of which can throw RemoteException.
 */
package exam.support;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteFlagService extends IInterface
{
  boolean isReady() throws RemoteException;

  RemoteRecord fetchRecord(ParcelableRequest request) throws RemoteException;

  RemoteRecord fetchBatch(ParcelableRequest request) throws RemoteException;

  boolean checkPermission(AccessInfo info, ObjectWrapper wrapper) throws RemoteException;
}
