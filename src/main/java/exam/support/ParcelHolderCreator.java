/*
 * Rebuilds a ParcelHolder from a parcel whose only known field, id 1, holds a nested Payload;
 * other ids are skipped, and a parcel without field 1 yields a holder with null data.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHolderCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.beginObjectHeader(parcel);
        exam.support.core.Payload data = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // The nested object is decoded by Payload's own CREATOR, reading from the same
                    // parcel at the current position.
                    data = SafeParcelReader.readParcelable(parcel, header, exam.support.core.Payload.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.finishObjectHeader(parcel, end);
        return new ParcelHolder(data);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelHolder[size];
    }
}
