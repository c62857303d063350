/*
 * Holds two immutable strings and writes them to a Parcel in a header-framed layout: the first
 * string as field 1 and the second as field 2. Decoding is left to the LabelPairCreator held in
 * CREATOR.
 */
package exam.support;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LabelPair> CREATOR = new LabelPairCreator();
    public final String first;
    public final String second;

    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginPosition = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        // Must come after every field write, since it completes the header that was opened at
        // beginPosition.
        ParcelWriter.finishHeaderAt(parcel, beginPosition);
    }

    public LabelPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
