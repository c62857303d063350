/*
 * Rebuilds a StringParcel from safe-parcel data and makes arrays for it.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a StringParcel: its text is field 1; other fields are skipped.
 */
public final class ParcelCreator implements Parcelable.Creator<StringParcel> {
    @Override
    public final StringParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String text = null;
        // Walks field headers until the object's end; a missing field 1 leaves text null, and a
        // repeated one keeps the last value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) == 1) {
                text = ParcelReader.createString(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the end the object header gave.
        ParcelReader.ensureAtEnd(parcel, end);
        return new StringParcel(text);
    }

    @Override
    public final StringParcel[] newArray(int size) {
        return new StringParcel[size];
    }
}
