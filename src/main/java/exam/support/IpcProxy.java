/*
 * Base Binder proxy that holds a remote IBinder and an interface descriptor. It builds request
 * parcels that start with the descriptor's interface token and sends them with a given transaction
 * code. Any exception the remote side wrote into the reply is rethrown.
 */
package exam.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class IpcProxy implements IInterface {
    public final IBinder binder;

    public final String descriptor;

    public IpcProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** Create a new request parcel and write the descriptor into it. */
    public final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Transact with the request parcel and read response parcel. */
    public final void transactAndRead(int transactionCode, Parcel request) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            // Flag 0 makes this a synchronous two-way call that waits for the reply.
            binder.transact(transactionCode, request, response, 0);
            response.readException();

        } finally {
            // The request parcel is recycled here too, so callers must not reuse it after this
            // call.
            request.recycle();
            response.recycle();
        }
    }
}
