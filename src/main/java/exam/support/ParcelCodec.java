package exam.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads objects in binder transactions: a presence flag (0 for null, 1 otherwise), then
 * the object itself.
 */
public final class ParcelCodec {
    private ParcelCodec() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // A null value is written as the flag 0 alone, which readTyped turns back into null.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
        // Bundle is Parcelable, so it is written the same way.
        writeParcelable(parcel, bundle);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Reverses writeParcelable: flag 0 gives null, and any other flag reads the object.
        return ParcelReader.readTyped(parcel, creator);
    }
}
