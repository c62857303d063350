/*
 * Rebuilds a ParcelConfig from a parcel by reading a header that gives the object's end, then
 * decoding tagged fields one at a time until that end and passing the collected values to the
 * constructor. The switch maps field ids to locals, so any change to ParcelConfig's fields needs a
 * matching case here.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads {@link ParcelConfig} instances from their safe-parcel form. */
public final class ParcelConfigCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data. The loop reads fields until that point.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // A field missing from the parcel keeps its default of 0 or false.
        int maxValue = 0;
        int minValue = 0;
        boolean visible = false;
        boolean enabled = false;
        int level = 0;

        // Fields may arrive in any order. If an id repeats, its last value wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);

            // Example: a parcel with field 5 = 9 and then field 1 = 7 yields ParcelConfig(7,
            // false, false, 0, 9).
            switch (fieldId) {
                case 1:
                    level = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    minValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    maxValue = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their declared length, so newer writers stay
                    // readable.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);

        // Arguments follow field ids 1 through 5 in order.
        return new ParcelConfig(level, enabled, visible, minValue, maxValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // A typed array of nulls of length size, for the Parcelable framework.
        return new ParcelConfig[size];
    }
}
