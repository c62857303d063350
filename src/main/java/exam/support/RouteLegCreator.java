/*
 * Rebuilds a RouteLeg by reading tagged fields, in whatever order they appear, until the object's
 * end position. Ids 2 to 8 fill the constructor arguments. Any field not present keeps its start
 * value: null, 0.0f or false.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a RouteLeg in the field layout RouteLeg.writeToParcel writes (ids 2 to 8).
 */
public final class RouteLegCreator implements Parcelable.Creator<RouteLeg> {
    @Override
    public RouteLeg createFromParcel(Parcel parcel) {
        // end marks where this object's data stops, and the loop reads headers only up to it.
        int end = ParcelReader.validateObjectHeader(parcel);
        RouteStep[] steps = null;
        GeoPoint origin = null;
        GeoPoint destination = null;
        String label = null;
        float distance = 0.0f;
        String summary = null;
        boolean tolled = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2: steps = ParcelReader.createTypedArray(parcel, header, RouteStep.CREATOR); break;
                case 3: origin = ParcelReader.createParcelable(parcel, header, GeoPoint.CREATOR); break;
                case 4: destination = ParcelReader.createParcelable(parcel, header, GeoPoint.CREATOR); break;
                case 5: label = ParcelReader.createString(parcel, header); break;
                case 6: distance = ParcelReader.readFloat(parcel, header); break;
                case 7: summary = ParcelReader.createString(parcel, header); break;
                case 8: tolled = ParcelReader.readBoolean(parcel, header); break;
                // Unknown ids are skipped rather than treated as errors, so a parcel with extra
                // fields can still be read.
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // Checks that reading stopped exactly at end once the last field is read.
        ParcelReader.ensureAtEnd(parcel, end);
        // Example: a parcel with only id 5 gives a leg with that label, null steps and points,
        // distance 0.0 and tolled false.
        return new RouteLeg(steps, origin, destination, label, distance, summary, tolled);
    }

    @Override
    public RouteLeg[] newArray(int size) {
        // The array's entries start out null.
        return new RouteLeg[size];
    }
}
