/*
 * A safe-parcelable type with no fields; writeToParcel writes only an empty header, and CREATOR
 * rebuilds instances.
 */
package exam.support;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class RouteStep extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RouteStep> CREATOR = new ParcelCreator2();

    /**
     * Writes the contents of RouteStep to a parcel.
     *
     * @see android.os.Parcelable
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginHeader returns the header's start position, which finishHeaderAt needs to close it;
        // nothing is written in between.
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
