/*
 * Parcelable value for one event: a name, a parameter set, a label and a timestamp, all fixed at
 * construction. Writing is handed to EventRecordCreator.writeToParcel, so the field ids for
 * writing and reading sit in one class.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A logged measurement event: its name, parameters, origin and time (ms).
 */
public final class EventRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventRecord> CREATOR = new EventRecordCreator();

    public final String name;
    public final EventParams params;
    public final String label;
    public final long timestamp;

    public EventRecord(String name, EventParams params, String label, long timestamp) {
        this.name = name;
        this.params = params;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        EventRecordCreator.writeToParcel(this, dest, flags);
    }
}
