/*
 * Reads an IntentHolder back from a parcel. It opens the object header to get the end offset,
 * scans the field headers up to that offset, and closes the header with a check at the end.
 */
package exam.support;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentHolderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only field 1 is read as the Intent, and other field ids are skipped. Reading stops at
        // endIndex, so data after this object is not consumed.
        int endIndex = SafeParcelReader.beginObjectHeader(parcel);
        // Stays null if field 1 is absent, and the holder is still returned.
        Intent intent = null;
        while (parcel.dataPosition() < endIndex) {
            int field = SafeParcelReader.readFieldHeader(parcel);
            if (SafeParcelReader.getFieldId(field) != 1) {
                SafeParcelReader.skipField(parcel, field);
            } else {
                // If id 1 appears twice, the later Intent replaces the earlier one.
                intent = SafeParcelReader.readParcelable(parcel, field, Intent.CREATOR);
            }
        }
        SafeParcelReader.finishObjectHeader(parcel, endIndex);
        return new IntentHolder(intent);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the given size, as Parcelable.Creator requires for typed
        // array reads.
        return new IntentHolder[size];
    }
}
