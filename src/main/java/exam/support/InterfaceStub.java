/*
 * Base Binder for a local IPC interface. It registers itself under a descriptor, checks the
 * caller's interface token on user call codes, and routes transactions to onCustomTransact.
 */
package exam.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface
{
    public InterfaceStub(String descriptor)
    {
        // Registers this object so queryLocalInterface with the same descriptor returns it
        // directly to in-process callers.
        attachInterface(this, descriptor);
    }
    @Override
    public final boolean onTransact(final int code,
                                    final Parcel data,
                                    Parcel reply,
                                    final int flags) throws RemoteException
    {
        // codes above the user call range go to Binder first
        if (code > IBinder.LAST_CALL_TRANSACTION)
        {
            // A system code that Binder does not handle still falls through to onCustomTransact,
            // without the interface check.
            if (super.onTransact(code, data, reply, flags))
                return true;
        }
        else
            data.enforceInterface(getInterfaceDescriptor());
        // User codes reach here only after enforceInterface has matched the parcel's token to this
        // stub's descriptor; a mismatch throws before any handler runs.
        return onCustomTransact(code, data, reply, flags);
    }

    /**
     * Subclasses override this to handle codes; the default throws a NullPointerException on every
     * call.
     */
    public boolean onCustomTransact(final int code,
                                    final Parcel data,
                                    Parcel reply,
                                    final int flags) throws RemoteException
    {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
