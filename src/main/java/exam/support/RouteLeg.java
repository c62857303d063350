/*
 * Holds one leg of a route: its steps, origin and destination points, label, distance, summary and
 * toll flag, all fixed at construction. It is Parcelable through AbstractSafeParcelable:
 * writeToParcel writes each field under its own numeric id, and CREATOR rebuilds objects from a
 * parcel.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class RouteLeg extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * Parcels written by writeToParcel are turned back into RouteLeg objects by this creator, so
     * its reading has to match ids 2 to 8.
     */
    public static final Parcelable.Creator<exam.support.RouteLeg> CREATOR = new exam.support.RouteLegCreator();

    public final exam.support.RouteStep[] steps;

    public final exam.support.GeoPoint origin;
    public final exam.support.GeoPoint destination;

    public final String label;

    public final float distance;

    public final String summary;

    public final boolean tolled;

    public RouteLeg(
            exam.support.RouteStep[] steps,
            exam.support.GeoPoint origin,
            exam.support.GeoPoint destination,
            String label,
            float distance,
            String summary,
            boolean tolled) {
        // The array is stored by reference, so later changes the caller makes to it show through
        // this leg.
        this.steps = steps;
        this.origin = origin;
        this.destination = destination;
        this.label = label;
        this.distance = distance;
        this.summary = summary;
        this.tolled = tolled;
    }

    /**
     * Writes the fields under ids 2 to 8, framed by a header.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = exam.support.ParcelWriter.beginHeader(parcel);
        exam.support.ParcelWriter.writeParcelableArray(parcel, 2, steps, flags, false);
        exam.support.ParcelWriter.writeParcelableObject(parcel, 3, origin, flags, false);
        exam.support.ParcelWriter.writeParcelableObject(parcel, 4, destination, flags, false);
        exam.support.ParcelWriter.writeString(parcel, 5, label, false);
        exam.support.ParcelWriter.writeFloat(parcel, 6, distance);
        exam.support.ParcelWriter.writeString(parcel, 7, summary, false);
        exam.support.ParcelWriter.writeBoolean(parcel, 8, tolled);
        // Runs last, closing the header begun at start once every field is written.
        exam.support.ParcelWriter.finishHeaderAt(parcel, start);
    }
}
