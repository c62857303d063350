/*
 * Writes its four values as tagged fields inside one object header: ids 1 to 3 are the strings in
 * declaration order and id 4 is the long, the same ids ParcelableEntryCreator reads, so changing
 * one side alone breaks decoding.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Three strings and a long in fields 1 to 4, as ParcelableEntryCreator reads them.
 */
public final class ParcelableEntry extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelableEntryCreator();
    public final String first;
    public final String second;
    public final String third;
    public final long longValue;

    public ParcelableEntry(String first, String second, String third, long longValue) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.longValue = longValue;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start position returned by beginHeader is what finishHeaderAt needs to close this
        // object's header.
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeString(out, 1, first, false);
        ParcelWriter.writeString(out, 2, second, false);
        ParcelWriter.writeString(out, 3, third, false);
        ParcelWriter.writeLong(out, 4, longValue);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
