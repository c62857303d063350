package exam.support;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * One telemetry point of a TelemetryData batch; the parcelled form carries no fields of its own.
 */
public final class TelemetryPoint extends AbstractSafeParcelable {
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishHeaderAt(out, ParcelWriter.beginHeader(out));
    }
}
