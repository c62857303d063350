/*
 * Value type for one telemetry record that crosses process boundaries as a Parcelable.
 * writeToParcel writes the nine fields as tagged entries with ids 1 to 9 inside a header, and
 * TelemetryPointCreator reads them back by id. All fields are final and public, so an instance
 * never changes after construction.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * One telemetry point of a TelemetryData batch: one API method call, its result codes, timing and caller
 * (fields 1 to 9, read by TelemetryPointCreator).
 */
public final class TelemetryPoint extends AbstractSafeParcelable {
    /**
     * Parcelable lookup point; the system finds the reader through this static field, so its name
     * must stay CREATOR.
     */
    public static final Parcelable.Creator<TelemetryPoint> CREATOR = new TelemetryPointCreator();

    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionResultStatusCode;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String callingModuleId;
    public final String callingEntryPoint;
    public final int serviceId;
    public final int latencyMillis;

    /**
     * Parameters follow field-id order 1 to 9. Nothing is validated, so negative latency or an end
     * before the start passes through.
     */
    public TelemetryPoint(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
            long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Remembers where the header starts, so finishHeaderAt can fill in the object's length
        // once all fields are written.
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeInt(out, 1, methodKey);
        ParcelWriter.writeInt(out, 2, resultStatusCode);
        ParcelWriter.writeInt(out, 3, connectionResultStatusCode);
        ParcelWriter.writeLong(out, 4, startTimeMillis);
        ParcelWriter.writeLong(out, 5, endTimeMillis);
        // Both strings are written with the same false flag.
        ParcelWriter.writeString(out, 6, callingModuleId, false);
        ParcelWriter.writeString(out, 7, callingEntryPoint, false);
        ParcelWriter.writeInt(out, 8, serviceId);
        ParcelWriter.writeInt(out, 9, latencyMillis);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
