package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import exam.support.core.Payload;

public final class ParcelWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Payload catchNode = null;
        int readHeaderEnd = ParcelReader.readHeaderEnd(parcel);
        while (parcel.dataPosition() < readHeaderEnd) {
            int fieldHeader = ParcelReader.readFieldHeader(parcel);
            if (ParcelReader.getFieldId(fieldHeader) != 1) {
                ParcelReader.skipField(parcel, fieldHeader);
            } else {
                catchNode = ParcelReader.readParcelable(parcel, fieldHeader, Payload.CREATOR);
            }
        }
        ParcelReader.checkHeaderEnd(parcel, readHeaderEnd);
        return new ParcelHolder(catchNode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelHolder[size];
    }
}
