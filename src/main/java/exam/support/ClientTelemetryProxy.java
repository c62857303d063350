/*
 * Sends telemetry through a binder bound to the client telemetry service descriptor. sendTelemetry
 * writes the data into a fresh interface parcel and passes it to transactOneWay with transaction
 * code 1.
 */
package exam.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ClientTelemetryProxy extends RemoteProxy {
    public ClientTelemetryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public final void sendTelemetry(TelemetryData telemetryData) throws RemoteException {
        Parcel parcel = newInterfaceParcel();
        ParcelCodec.writeParcelable(parcel, telemetryData);
        transactOneWay(1, parcel);
    }
}
