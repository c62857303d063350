package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StringListCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of the object; fields are read until the parcel
        // reaches it.
        int validateObjectHeader = ParcelReader.readObjectHeader(parcel);
        String string = null;
        ArrayList<String> readStringList = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    readStringList = ParcelReader.readStringList(parcel, readFieldHeader);
                    break;
                case 2:
                    string = ParcelReader.readString(parcel, readFieldHeader);
                    break;

                default:
                    // Unknown field ids are skipped, so parcels with extra fields still decode.
                    ParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, validateObjectHeader);
        // Fields absent from the parcel stay null.
        return new ParcelData(readStringList, string);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
