package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        CatchNode catchNode = null;
        int readHeaderEnd = ParcelReader.readHeaderEnd(parcel);
        while (parcel.dataPosition() < readHeaderEnd) {
            int fieldHeader = ParcelReader.readFieldHeader(parcel);
            if (ParcelReader.getFieldId(fieldHeader) != 1) {
                ParcelReader.skipField(parcel, fieldHeader);
            } else {
                catchNode = ParcelReader.readParcelable(parcel, fieldHeader, CatchNode.CREATOR);
            }
        }
        ParcelReader.checkHeaderEnd(parcel, readHeaderEnd);
        return new ParcelWrapper(catchNode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelWrapper[size];
    }
}
