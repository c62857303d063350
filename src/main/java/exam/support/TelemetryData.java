/*
 * Holds a level and a list of telemetry points that can be added to one at a time. It writes them
 * to a Parcel as safe-parcel fields 1 and 2 inside a header.
 */
package exam.support;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * A batch of telemetry points logged at one level; sent to the telemetry service as a parcel.
 */
public final class TelemetryData extends AbstractSafeParcelable {
    public final int level;
    public List<TelemetryPoint> points;

    public TelemetryData(int level, List<TelemetryPoint> points) {
        this.level = level;
        this.points = points;
    }

    public final int getLevel() {
        return level;
    }

    public final List<TelemetryPoint> getPoints() {
        return points;
    }

    public final void addPoint(TelemetryPoint point) {
        // The list may be null when passed to the constructor; it is then created on the first
        // add.
        if (points == null) {
            points = new ArrayList<>();
        }
        points.add(point);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here must be passed to finishHeaderAt after all fields are
        // written, so the header encloses them.
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeInt(out, 1, level);
        // Field numbers 1 and 2 must match the ones the reading side expects.
        ParcelWriter.writeParcelableList(out, 2, points, false);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
