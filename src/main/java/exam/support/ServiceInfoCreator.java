package exam.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ServiceBinderInfo from a parcel; fields may come in any order and unknown ids are
 * skipped, so the two flags default to false and the string and binder to null when absent.
 */
public final class ServiceInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        IBinder iBinder = null;
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        boolean secondFlag = false;
        boolean firstFlag = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    str = ParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    iBinder = ParcelReader.readIBinder(parcel, readHeader);
                    break;
                case 3:
                    firstFlag = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    secondFlag = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end.
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ServiceBinderInfo(str, iBinder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array is sized i; its slots start out null.
        return new ServiceBinderInfo[i];
    }
}
