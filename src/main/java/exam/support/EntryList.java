/*
 * Parcelable holder for a list of ParcelableEntry items, written as one safe-parcel object.
 * writeToParcel opens an object header, writes the entries under id 2 and then closes the header
 * with the written length. That id must match the one EntryListCreator looks for.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

/**
 * A list of entries in field 2, as EntryListCreator reads it; the list is null when the field is absent.
 */
public final class EntryList extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<EntryList> CREATOR = new EntryListCreator();
    public final List<ParcelableEntry> entries;

    public EntryList(List<ParcelableEntry> entries) {
        this.entries = entries;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeParcelableList(out, 2, entries, false);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
