package exam.support;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A safe parcelable with no fields of its own: its parcelled form is an empty object header. */
public abstract class FieldlessParcelable extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Opens the header and closes it at once, so the written object holds no fields.
        ParcelWriter.finishHeaderAt(out, ParcelWriter.beginHeader(out));
    }
}
