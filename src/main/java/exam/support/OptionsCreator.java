/*
 * Rebuilds an OptionsRecord from a header-framed Parcel by reading field headers until the end
 * position stored in the header. Field ids 1 to 4 map to a boolean, a string and two ints.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class OptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String text = null;
        int number = 0;
        int end = ParcelReader.readHeaderEnd(parcel);
        boolean finance = false;
        int secondNumber = 0;
        // Fields may come in any order; a missing field keeps its default of false, null or 0, and
        // a repeated id takes the last value read.
        while (parcel.dataPosition() < end) {
            int fieldHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    finance = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 2:
                    text = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case 3:
                    number = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 4:
                    secondNumber = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                default:
                    // Unrecognised ids are skipped by their own length, so the loop stays aligned
                    // on the next header.
                    ParcelReader.skipField(parcel, fieldHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the header's end position.
        ParcelReader.checkHeaderEnd(parcel, end);
        return new OptionsRecord(finance, text, number, secondNumber);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OptionsRecord[size];
    }
}
