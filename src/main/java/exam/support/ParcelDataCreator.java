/*
 * Reads a ParcelData back from a parcel: fields are decoded by id until the object's end position,
 * field 1 as a string list and field 2 as a string, and the results go to the constructor.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of the object; fields are read until the parcel
        // reaches it.
        int end = ParcelReader.readObjectHeader(parcel);
        String string = null;
        ArrayList<String> strings = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                // If id 1 appears twice, the later list replaces the earlier one; the same holds
                // for id 2.
                case 1:
                    strings = ParcelReader.readStringList(parcel, header);
                    break;
                case 2:
                    string = ParcelReader.readString(parcel, header);
                    break;

                default:
                    // Unknown field ids are skipped, so parcels with extra fields still decode.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, end);
        // Fields absent from the parcel stay null.
        return new ParcelData(strings, string);
    }

    @Override
    public final Object[] newArray(int size) {
        // A typed array of nulls of the requested length, for the Parcelable framework.
        return new ParcelData[size];
    }
}
