package exam.support;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenParcel> CREATOR = new TokenParcelCreator();

    public final String value;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, value, false);
        ParcelWriter.finishHeaderAt(dest, start);
    }

    public TokenParcel(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
