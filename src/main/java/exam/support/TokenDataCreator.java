/*
 * Parcelable creator that reads TokenData from a safe-parcel object. It walks the field headers up
 * to the object's end position, keeps the string with field id 2 and skips every other field.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        // Each readFieldHeader or skip moves dataPosition forward, which is what ends the loop.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readFieldHeader(parcel);
            // If id 2 appears more than once, the last value wins; if it never appears, token
            // stays null.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                token = SafeParcelReader.readString(parcel, header);
            }
        }
        // Checks that reading stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenData(token);
    }

    @Override
    public final Object[] newArray(int size) {
        // A new array of the requested size, with all elements null.
        return new TokenData[size];
    }
}
