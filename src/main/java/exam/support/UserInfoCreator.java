/*
 * Rebuilds a UserInfo from a parcel. It reads an object header, then reads fields by id until the
 * object's end, and finally builds the result from fields 2 to 5; newArray supplies typed arrays.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserInfoCreator implements Parcelable.Creator {


    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields absent from the parcel keep these defaults: null strings, 0 and false.
        String stringField2 = null;
        String stringField3 = null;
        boolean booleanField5 = false;
        // end is the parcel position where this object's data stops, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long longField4 = 0;
        while (parcel.dataPosition() < end) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            // Fields may arrive in any order; a repeated id keeps the last value read, and unknown
            // ids are skipped.
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 4:
                    longField4 = SafeParcelReader.readLong(parcel, fieldHeader);
                    break;
                case 5:
                    booleanField5 = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserInfo(stringField2, stringField3, longField4, booleanField5);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserInfo[size];
    }
}
