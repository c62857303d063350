/*
 * Rebuilds a ServiceBinderInfo from a parcel by reading tagged fields until the object's end
 * position. Field 1 gives the name, field 2 the binder, and fields 3 and 4 two boolean flags; any
 * other field id is skipped. A field absent from the parcel leaves the name or binder null and the
 * flag false.
 */
package exam.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String name = null;
        IBinder binder = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean secondFlag = false;
        boolean firstFlag = false;
        // Each pass reads one header whose field id picks the slot, so a repeated id overwrites
        // the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    name = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ServiceBinderInfo(name, binder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array has the given size; its slots start out null.
        return new ServiceBinderInfo[size];
    }
}
