/*
 * Receiving side of a binder interface for event handlers. Incoming transactions are unmarshalled
 * here and dispatched to the subclass's logEvent and getSessionId methods, with the results
 * written into the reply parcel.
 */
package exam.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EventHandlerProxyStub extends StubBinder implements EventHandler {
    public EventHandlerProxyStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    // Code 1 delivers an event to the handler, code 2 returns the handler's id.
    @Override
    public final boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            // Arguments must be read in the order the caller wrote them: origin, name, a typed
            // Bundle, and then the timestamp.
            String origin = data.readString();
            String name = data.readString();
            Bundle params = (Bundle) ParcelReader.readTypedObject(data, Bundle.CREATOR);
            long timestamp = data.readLong();
            ParcelReader.enforceNoDataAvail(data);
            logEvent(origin, name, params, timestamp);
            reply.writeNoException();
            return true;
        } else if (code != 2) {
            // Any code other than 1 or 2 is reported as not handled.
            return false;
        } else {
            int handlerId = getSessionId();
            reply.writeNoException();
            reply.writeInt(handlerId);
            return true;
        }
    }
}
