/*
 * writeToParcel wraps both fields in one object header, and CREATOR reads them back by the same
 * ids 1 and 2, so changing an id on one side alone breaks decoding.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.List;

/**
 * A list of strings (field 1) and one more string (field 2), as ParcelDataCreator reads them.
 */
public final class ParcelData extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelDataCreator();
    public final List<String> strings;
    public final String string;

    public ParcelData(List<String> strings, String string) {
        this.strings = strings;
        this.string = string;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // start marks where this object's header begins; finishHeaderAt needs it to close the
        // object, so every field write must sit between the two calls.
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeStringList(out, 1, strings, false);
        ParcelWriter.writeString(out, 2, string, false);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
