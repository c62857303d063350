/*
 * Rebuilds a ParcelableRequest from a parcel by reading tagged fields up to the object's end
 * offset. It then passes the five collected values to the constructor, and newArray supplies typed
 * arrays.
 */
package exam.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ParcelableRequest in the field layout ParcelableRequest.writeToParcel writes (ids 1 to 5).
 */
public final class ParcelableRequestCreator implements Parcelable.Creator<ParcelableRequest> {
    @Override
    public ParcelableRequest createFromParcel(Parcel parcel) {
        // The returned offset marks where this object's bytes stop, so reading past it would
        // consume whatever follows in the parcel.
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        boolean flagOne = false;
        boolean flagTwo = false;
        IBinder binder = null;
        boolean flagThree = false;
        // Fields may come in any order: a repeated id keeps its last value, and an absent id
        // leaves its null or false default.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: name = ParcelReader.createString(parcel, header); break;
                case 2: flagOne = ParcelReader.readBoolean(parcel, header); break;
                case 3: flagTwo = ParcelReader.readBoolean(parcel, header); break;
                case 4: binder = ParcelReader.readIBinder(parcel, header); break;
                case 5: flagThree = ParcelReader.readBoolean(parcel, header); break;
                // Unknown ids are skipped using their header, so a writer with extra fields still
                // parses.
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableRequest(name, flagOne, flagTwo, binder, flagThree);
    }

    @Override
    public ParcelableRequest[] newArray(int size) {
        return new ParcelableRequest[size];
    }
}
