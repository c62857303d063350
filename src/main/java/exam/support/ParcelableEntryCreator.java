/*
 * Rebuilds a ParcelableEntry from a parcel: field ids 1 to 3 are read as strings into first,
 * second and third, id 4 as the long, and any other id is skipped, until the object's end is
 * reached.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntryCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object, and the loop reads fields until
        // the parcel reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: null strings and a zero long.
        String first = null;
        String second = null;
        String third = null;
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Example: fields 4 = 12 and 2 = "b" give ParcelableEntry(null, "b", null, 12).
            if (fieldId == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                second = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                third = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                longValue = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        SafeParcelReader.ensureObjectEnd(parcel, end);
        return new ParcelableEntry(first, second, third, longValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // A typed array of nulls of length size, as the Parcelable contract requires.
        return new ParcelableEntry[size];
    }
}
