/*
 * Binder client proxy for two event-handler calls: each method builds a request parcel, writes its
 * arguments in a fixed order and sends it under a numeric transaction code, so the receiving side
 * must read fields in that same order.
 */
package exam.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy extends RemoteProxy2 implements EventHandler {
    public EventHandlerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    // Transaction code 1
    @Override
    public final void logEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException {
        // Origin, name, params, timestamp is the wire order for code 1, and reordering these
        // writes breaks the receiver.
        Parcel parcel = createRequestParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelCodec.writeBundle(parcel, params);
        parcel.writeLong(timestamp);
        transact(1, parcel);
    }

    // Transaction code 2
    @Override
    public final int getSessionId() throws RemoteException {
        Parcel parcel = transactForResult(2, createRequestParcel());
        int sessionId = parcel.readInt();
        // The reply parcel is recycled once its single int is read.
        parcel.recycle();
        return sessionId;
    }
}
