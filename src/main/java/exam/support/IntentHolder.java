/*
 * Parcelable wrapper around a single Intent. writeToParcel opens a safe-parcel header and writes
 * the intent as a nested parcelable under id 1 with the caller's flags. It then closes the header.
 */
package exam.support;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * An intent in field 1, as IntentHolderCreator reads it.
 */
public final class IntentHolder extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<IntentHolder> CREATOR = new IntentHolderCreator();
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeParcelableObject(out, 1, intent, flags, false);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
