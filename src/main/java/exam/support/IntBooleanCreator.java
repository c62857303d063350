/*
 * Rebuilds an IntBooleanValue from a Parcel whose fields are written with headers. The object
 * header gives the end position, and the loop reads one field header at a time until dataPosition
 * reaches it. Field 2 supplies the int and field 3 the boolean; all other ids are skipped. A field
 * that is absent keeps its default of 0 or false.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntBooleanCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean readBoolean;
        int readInt;
        int end = ParcelReader.readObjectHeader(parcel);
        boolean flag = false;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            // Each branch carries the other field's current value forward. For example, a parcel
            // holding only field 3 set to true gives value 0 and flag true. If a field id appears
            // twice, the later one wins.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    readBoolean = flag;
                    readInt = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    readInt = value;
                    readBoolean = ParcelReader.readBoolean(parcel, header);
                    break;

                default:
                    readInt = value;
                    ParcelReader.skipUnknownField(parcel, header);
                    readBoolean = flag;
                    break;
            }
            value = readInt;
            flag = readBoolean;
        }
        // Closes the object read against the end position taken from its header.
        ParcelReader.finishObjectHeader(parcel, end);
        return new IntBooleanValue(value, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntBooleanValue[size];
    }
}
