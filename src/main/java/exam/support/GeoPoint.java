package exam.support;

import android.os.Parcelable;

/**
 * A point of a route (origin, destination, corners, centre); the parcelled form carries no fields of its own.
 */
public final class GeoPoint extends FieldlessParcelable {
    /**
     * Unparcelling yields a new GeoPoint from the no-argument constructor.
     */
    public static final Parcelable.Creator<GeoPoint> CREATOR = new FieldlessCreator<>(GeoPoint::new, GeoPoint[]::new);
}
