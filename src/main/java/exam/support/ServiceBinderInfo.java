/*
 * Carries a service name, a binder and two flags between processes. writeToParcel lays them out as
 * numbered fields inside one object header, and CREATOR builds the object back from a parcel.
 */
package exam.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A name, a service binder and two flags in fields 1 to 4, as ServiceInfoCreator reads them.
 */
public final class ServiceBinderInfo extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ServiceBinderInfo> CREATOR = new ServiceInfoCreator();
    public final String name;
    public final IBinder binder;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ServiceBinderInfo(String name, IBinder binder, boolean firstFlag, boolean secondFlag) {
        this.name = name;
        this.binder = binder;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here must be passed back to finishHeaderAt, so every field write
        // has to sit between these two calls.
        int start = ParcelWriter.beginHeader(out);
        // Field numbers 1 to 4 must stay the same as the ones the creator reads, or parcels
        // written here no longer read back correctly.
        ParcelWriter.writeString(out, 1, name, false);
        ParcelWriter.writeBinder(out, 2, binder, false);
        ParcelWriter.writeBoolean(out, 3, firstFlag);
        ParcelWriter.writeBoolean(out, 4, secondFlag);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
