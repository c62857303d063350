package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value returned is the end position of this object's data, which bounds the field
        // loop below.
        int start = ParcelReader.validateObjectHeader(parcel);
        String packageName = null;
        String element = null;

        while (parcel.dataPosition() < start) {
            int pos = ParcelReader.readTag(parcel);
            int tag = ParcelReader.getFieldId(pos);
            // Field 1 is the package name and field 2 the element; other ids are skipped so
            // unknown fields do not break reading.
            if (tag != 1) {
                if (tag != 2) {
                    ParcelReader.skipField(parcel, pos);
                    continue;
                }

                element = ParcelReader.readString(parcel, pos);
                continue;
            }

            packageName = ParcelReader.readString(parcel, pos);
        }

        // Checks the read ended exactly at the recorded end position.
        ParcelReader.finishHeader(parcel, start);
        return new LabelPair(packageName, element);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LabelPair[size];
    }
}
