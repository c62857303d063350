/*
 * Parcels an int and a flag as safe-parcel fields 2 and 3. Writing opens a header, writes both
 * fields and then closes the header at the recorded start position.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * An int (field 2) and a flag (field 3), as IntBooleanCreator reads them.
 */
public final class IntBooleanValue extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<IntBooleanValue> CREATOR = new IntBooleanCreator();
    public final int value;
    public final boolean flag;

    public IntBooleanValue(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start position from beginHeader goes to finishHeaderAt, so every field write must
        // stay between these two calls.
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeInt(out, 2, value);
        ParcelWriter.writeBoolean(out, 3, flag);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
