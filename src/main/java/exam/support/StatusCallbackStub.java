/*
 * Binder stub that handles only transaction code 1: it reads a Status from the incoming parcel and
 * passes it to onStatus.
 */
package exam.support;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Binder side of a status callback: transaction 1 carries a Status for onStatus.
 */
public abstract class StatusCallbackStub extends StubBinder implements StatusCallback {
    public StatusCallbackStub() {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
    }

    @Override
    public final boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            // Any other code stays unhandled and returns false.
            return false;
        }
        onStatus(ParcelCodec.readParcelable(data, Status.CREATOR));
        return true;
    }
}
