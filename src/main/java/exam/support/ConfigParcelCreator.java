/*
 * Turns a SafeParcel into a ConfigParcel. createFromParcel walks id-tagged fields up to the
 * object's end and keeps each value in a local. Once the fields are read it builds the object in
 * one constructor call. newArray gives the Parcelable framework typed arrays.
 */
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
        int end = SafeParcelReader.readObjectEnd(parcel);
        String cityName = null;
        GeoPoint from = null;
        GeoPoint to = null;
        GeoPoint mid = null;
        String directions = null;
        RouteLeg[] legs = null;
        // Fields missing from the parcel keep these defaults: null, 0, 0.0f or false.
        int eta = 0;
        float rating = 0.0f;
        boolean enabled = false;
        int mode = 0;
        int height = 0;
        // Each pass reads one header, and getFieldId takes the id from it. The matching reader
        // then consumes that field, so the position moves toward end on every pass.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readFieldHeader(parcel);
            // Each case only assigns its value. If an id appears twice, the later value replaces
            // the earlier one.
            switch (SafeParcelReader.getFieldId(header)) {
            case 2:
                legs = SafeParcelReader.createTypedArray(parcel, header, RouteLeg.CREATOR);
                break;
            case 3:
                // Ids 3, 4 and 5 all decode a GeoPoint. Only the id tells from, to and mid apart,
                // so swapping these cases would swap the points without any error.
                from = SafeParcelReader.createParcelable(parcel, header, GeoPoint.CREATOR);
                break;
            case 4:
                to = SafeParcelReader.createParcelable(parcel, header, GeoPoint.CREATOR);
                break;
            case 5:
                mid = SafeParcelReader.createParcelable(parcel, header, GeoPoint.CREATOR);
                break;
            case 6:
                cityName = SafeParcelReader.createString(parcel, header);
                break;
            case 7:
                // Id 7 is the only float. Ids 9, 11 and 12 are all ints, so they too are told
                // apart only by id.
                rating = SafeParcelReader.readFloat(parcel, header);
                break;
            case 8:
                directions = SafeParcelReader.createString(parcel, header);
                break;
            case 9:
                eta = SafeParcelReader.readInt(parcel, header);
                break;
            case 10:
                enabled = SafeParcelReader.readBoolean(parcel, header);
                break;
            case 11:
                mode = SafeParcelReader.readInt(parcel, header);
                break;
            case 12:
                height = SafeParcelReader.readInt(parcel, header);
                break;
            default:
                // Skipping moves past the unrecognised field's data, so the next pass starts at
                // the following header.
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }
        // Throws if reading overran the object's end, which points to a malformed parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor argument order differs from the field id order, with legs first and
        // cityName after mid.
        return new ConfigParcel(legs, from, to, mid, cityName, rating, directions, eta, enabled, mode, height);
    }

    @Override
    // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Every slot of the new array is null.
        return new ConfigParcel[size];
    }
}
