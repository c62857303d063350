/*
 * An immutable parcelable reply whose five fields are written as numbered entries inside a header
 * and read back by ResolveAccountResponseCreator through CREATOR. The ids 1 to 5 in writeToParcel
 * must match the creator's switch. A changed id would fall into the creator's skip branch and
 * leave that field at its default.
 */
package exam.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A version, a callback binder, the connection result that resolves an error and two flags in fields 1 to 5, as ResolveAccountResponseCreator reads them.
 */
public final class ResolveAccountResponse extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    public final int version;
    public final IBinder callback;
    public final ConnectionResult errorResolution;
    public final boolean logRequested;
    public final boolean sendingDiagnosticTrace;

    public ResolveAccountResponse(int version, IBinder callback, ConnectionResult errorResolution, boolean logRequested, boolean sendingDiagnosticTrace) {
        this.version = version;
        this.callback = callback;
        this.errorResolution = errorResolution;
        this.logRequested = logRequested;
        this.sendingDiagnosticTrace = sendingDiagnosticTrace;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginHeader returns the start position that finishHeaderAt needs once every field is
        // written, which bounds this object's data for the reader.
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeInt(out, 1, version);
        ParcelWriter.writeBinder(out, 2, callback, false);
        ParcelWriter.writeParcelableObject(out, 3, errorResolution, flags, false);
        ParcelWriter.writeBoolean(out, 4, logRequested);
        ParcelWriter.writeBoolean(out, 5, sendingDiagnosticTrace);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
