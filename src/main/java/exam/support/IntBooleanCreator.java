package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntBooleanCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean readBoolean;
        int readInt;
        // The returned value is the end position; fields are read until the parcel reaches it.
        int validateObjectHeader = ParcelReader.readObjectHeader(parcel);
        boolean z = false;
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(readFieldHeader)) {
                // Field 2 holds the int and field 3 the boolean; each branch keeps the other value
                // unchanged.
                case 2:
                    readBoolean = z;
                    readInt = ParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 3:
                    readInt = i;
                    readBoolean = ParcelReader.readBoolean(parcel, readFieldHeader);
                    break;

                // Any other id, including 1, is skipped and leaves both values as they were.
                default:
                    boolean z2 = z;
                    readInt = i;
                    ParcelReader.skipUnknownField(parcel, readFieldHeader);
                    readBoolean = z2;
                    break;
            }
            boolean z3 = readBoolean;
            i = readInt;
            z = z3;
        }
        ParcelReader.finishObjectHeader(parcel, validateObjectHeader);
        // Absent fields default to 0 and false; for a repeated id the last value wins.
        return new IntBooleanValue(i, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntBooleanValue[i];
    }
}
