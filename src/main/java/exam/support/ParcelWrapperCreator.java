/*
 * Reads a ParcelHolder from a header-framed Parcel whose only recognised field, id 1, holds a
 * Payload decoded with Payload.CREATOR. Other fields are skipped, and if field 1 is missing the
 * holder gets a null payload.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import exam.support.core.Payload;

public final class ParcelWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Payload payload = null;
        int end = ParcelReader.readHeaderEnd(parcel);
        while (parcel.dataPosition() < end) {
            int fieldHeader = ParcelReader.readFieldHeader(parcel);
            // If field 1 occurs more than once, the last payload read replaces the earlier ones.
            if (ParcelReader.getFieldId(fieldHeader) != 1) {
                ParcelReader.skipField(parcel, fieldHeader);
            } else {
                payload = ParcelReader.readParcelable(parcel, fieldHeader, Payload.CREATOR);
            }
        }
        ParcelReader.checkHeaderEnd(parcel, end);
        return new ParcelHolder(payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelHolder[size];
    }
}
