package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ConfigParcel from a SafeParcel by field id, so fields can come in any order. Unknown ids
 * are skipped, which keeps newer writers readable.
 */
public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override
    // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object and bounds the field loop below.
        int validateObjectHeader = SafeParcelReader.readObjectEnd(parcel);
        String cityName = null;
        GeoPoint from = null;
        GeoPoint to = null;
        GeoPoint mid = null;
        String directions = null;
        RouteLeg[] legs = null;
        // Fields missing from the parcel keep these defaults: null, 0, 0.0f or false.
        int eta = 0;
        float rating = 0.0f;
        boolean bool = false;
        int mode = 0;
        int height = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readFieldHeader = SafeParcelReader.readFieldHeader(parcel);
            switch (SafeParcelReader.getFieldId(readFieldHeader)) {
            case 2:
                legs = SafeParcelReader.createTypedArray(parcel, readFieldHeader, RouteLeg.CREATOR);
                break;
            case 3:
                from = SafeParcelReader.createParcelable(parcel, readFieldHeader, GeoPoint.CREATOR);
                break;
            case 4:
                to = SafeParcelReader.createParcelable(parcel, readFieldHeader, GeoPoint.CREATOR);
                break;
            case 5:
                mid = SafeParcelReader.createParcelable(parcel, readFieldHeader, GeoPoint.CREATOR);
                break;
            case 6:
                cityName = SafeParcelReader.createString(parcel, readFieldHeader);
                break;
            case 7:
                rating = SafeParcelReader.readFloat(parcel, readFieldHeader);
                break;
            case 8:
                directions = SafeParcelReader.createString(parcel, readFieldHeader);
                break;
            case 9:
                eta = SafeParcelReader.readInt(parcel, readFieldHeader);
                break;
            case 10:
                bool = SafeParcelReader.readBoolean(parcel, readFieldHeader);
                break;
            case 11:
                mode = SafeParcelReader.readInt(parcel, readFieldHeader);
                break;
            case 12:
                height = SafeParcelReader.readInt(parcel, readFieldHeader);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, readFieldHeader);
                break;
            }
        }
        // Throws if reading overran the object's end, which points to a malformed parcel.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The constructor argument order differs from the field id order, with legs first and
        // cityName after mid.
        return new ConfigParcel(legs, from, to, mid, cityName, rating, directions, eta, bool, mode, height);
    }

    @Override
    // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ConfigParcel[size];
    }
}
