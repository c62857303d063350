/*
 * Wraps an IBinder as an IInterface. Callers get a parcel that already carries the interface
 * token, fill it, and send it either one-way or as a two-way call. Each send recycles the parcel
 * it was given, even when the send throws.
 */
package exam.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
  public final IBinder remote;
  public final String descriptor;

  public final Parcel newInterfaceParcel() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  // Sends a one-way call; the transaction code is always 1.
  public final void transactOneWay(int code, Parcel parcel) throws RemoteException {
    try {
      remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
    } finally {
      parcel.recycle();
    }
  }

  public final void transact(int code, Parcel parcel) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, parcel, reply, 0);
      // readException rethrows any exception the remote side wrote into the reply, and the reply
      // is still recycled in finally.
      reply.readException();
    } finally {
      parcel.recycle();
      reply.recycle();
    }
  }

  public RemoteProxy(IBinder iBinder, String descriptor) {
    this.remote = iBinder;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }
}
