/*
 * Packs eleven final values into a SafeParcelable. The constructor stores them as given, and
 * writeToParcel writes each one under its own numbered field id between a header begin and finish.
 * CREATOR supplies the Parcelable.Creator used to rebuild instances from a Parcel.
 */
package exam.support;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcel extends AbstractSafeParcelable {
    /**
     * Android requires a public static CREATOR field on every Parcelable so the framework can
     * recreate instances.
     */
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ConfigParcelCreator();

    public final RouteLeg[] tiles;
    public final GeoPoint northEast;
    public final GeoPoint southWest;
    public final GeoPoint center;
    public final String title;
    public final float zoom;
    public final String label;
    public final int count;
    public final boolean enabled;
    public final int minCount;
    public final int maxCount;

    /**
     * Arrays and points are kept by reference, so the caller's tiles array stays shared with this
     * object.
     */
    public ConfigParcel(RouteLeg[] tiles, GeoPoint northEast, GeoPoint southWest, GeoPoint center, String title, float zoom, String label, int count, boolean enabled, int minCount, int maxCount) {
        this.tiles = tiles;
        this.northEast = northEast;
        this.southWest = southWest;
        this.center = center;
        this.title = title;
        this.zoom = zoom;
        this.label = label;
        this.count = count;
        this.enabled = enabled;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the header's start position, and finishHeaderAt must get that same
        // value after the last field so the header can be completed around everything written
        // between them.
        int start = ParcelWriter.beginHeader(dest);
        // Field ids run from 2 through 12 and are the wire identifiers, so renumbering or swapping
        // them changes how already written parcels are read.
        ParcelWriter.writeParcelableArray(dest, 2, tiles, flags, false);
        ParcelWriter.writeParcelableObject(dest, 3, northEast, flags, false);
        ParcelWriter.writeParcelableObject(dest, 4, southWest, flags, false);
        ParcelWriter.writeParcelableObject(dest, 5, center, flags, false);
        ParcelWriter.writeString(dest, 6, title, false);
        ParcelWriter.writeFloat(dest, 7, zoom);
        ParcelWriter.writeString(dest, 8, label, false);
        ParcelWriter.writeInt(dest, 9, count);
        ParcelWriter.writeBoolean(dest, 10, enabled);
        ParcelWriter.writeInt(dest, 11, minCount);
        ParcelWriter.writeInt(dest, 12, maxCount);
        ParcelWriter.finishHeaderAt(dest, start);
    }
}
