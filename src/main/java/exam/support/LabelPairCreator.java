/*
 * Recreates LabelPair objects from a parcel. It reads a header giving where the object's data
 * ends, then walks the tagged fields up to that point, keeping string fields 1 and 2. Finally it
 * checks the end position and builds the pair. newArray makes typed arrays for the Parcelable
 * contract.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value returned is the end position of this object's data, which bounds the field
        // loop below.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Both start null, so a field absent from the parcel reaches the LabelPair constructor as
        // null; a field that appears twice keeps its last value.
        String packageName = null;
        String element = null;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readTag(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // Field 1 is the package name and field 2 the element; other ids are skipped so
            // unknown fields do not break reading.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }

                element = ParcelReader.readString(parcel, header);
                continue;
            }

            packageName = ParcelReader.readString(parcel, header);
        }

        // Checks the read ended exactly at the recorded end position.
        ParcelReader.finishHeader(parcel, end);
        return new LabelPair(packageName, element);
    }

    @Override
    public final Object[] newArray(int size) {
        // Only the length is set; every element of the new array is null.
        return new LabelPair[size];
    }
}
