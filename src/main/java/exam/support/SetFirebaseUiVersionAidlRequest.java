/*
 * Holds one string to send across the IPC boundary. writeToParcel writes it as field 1 inside a
 * header recording where the object ends. The matching creator reads it back, so field ids must
 * agree on both sides.
 */
package exam.support;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class SetFirebaseUiVersionAidlRequest extends AbstractSafeParcelable {
    /**
     * The platform uses CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<SetFirebaseUiVersionAidlRequest> CREATOR = new SetFirebaseUiVersionAidlRequestCreator();

    public final String value;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start offset is needed to close the header, which records the object's
        // length.
        int start = ParcelWriter.beginHeader(dest);
        // Field id 1 is the one the creator reads back into value.
        ParcelWriter.writeString(dest, 1, value, false);
        ParcelWriter.finishHeaderAt(dest, start);
    }

    public SetFirebaseUiVersionAidlRequest(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
