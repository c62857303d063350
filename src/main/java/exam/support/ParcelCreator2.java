package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a RouteStep, which has no fields of its own; any field found is skipped.
 */
public final class ParcelCreator2 implements Parcelable.Creator<RouteStep> {
    @Override
    public final RouteStep createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new RouteStep();
    }

    @Override
    public final RouteStep[] newArray(int size) {
        return new RouteStep[size];
    }
}
