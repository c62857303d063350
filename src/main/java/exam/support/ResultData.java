/*
 * Parcels four ints and a long for ResultParcelCreator, each under its own field id from 2 to 6.
 * writeToParcel places the fields between ParcelWriter.beginHeader and finishHeaderAt; all five
 * fields are final and set once by the constructor.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Five numbers kept in fields 2 to 6, as ResultParcelCreator reads them.
 */
public final class ResultData extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ResultData> CREATOR = new ResultParcelCreator();
    public final int field2;
    public final int field3;
    public final int field4;
    public final long field5;
    public final int field6;

    public ResultData(int field2, int field3, int field4, long field5, int field6) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start position goes to finishHeaderAt after the last field, so the header can be
        // completed from what was written.
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeInt(out, 2, field2);
        ParcelWriter.writeInt(out, 3, field3);
        ParcelWriter.writeInt(out, 4, field4);
        // field5 is the only long and is written with writeLong, so the reader must read id 5 as a
        // long.
        ParcelWriter.writeLong(out, 5, field5);
        ParcelWriter.writeInt(out, 6, field6);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
