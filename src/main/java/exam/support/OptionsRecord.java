/*
 * Safe-parcelable record of four values; writeToParcel lays them out as fields 1 to 4, which
 * CREATOR, an OptionsCreator, must read back under the same ids.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A flag, a text and two numbers in fields 1 to 4, as OptionsCreator reads them.
 */
public final class OptionsRecord extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<OptionsRecord> CREATOR = new OptionsCreator();
    public final boolean finance;
    public final String text;
    public final int number;
    public final int secondNumber;

    public OptionsRecord(boolean finance, String text, int number, int secondNumber) {
        this.finance = finance;
        this.text = text;
        this.number = number;
        this.secondNumber = secondNumber;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginHeader returns the start position that finishHeaderAt needs to complete the object
        // header, so every field write must sit between the two calls.
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeBoolean(out, 1, finance);
        ParcelWriter.writeString(out, 2, text, false);
        ParcelWriter.writeInt(out, 3, number);
        ParcelWriter.writeInt(out, 4, secondNumber);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
