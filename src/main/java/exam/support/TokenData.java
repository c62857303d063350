/*
 * Carries one token string that is written to a Parcel as safe-parcel field 2 and read back by
 * TokenDataCreator.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A token string in field 2, as TokenDataCreator reads it.
 */
public final class TokenData extends AbstractSafeParcelable {
    /**
     * Android rebuilds parcelled instances through this CREATOR field.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<TokenData> CREATOR = new TokenDataCreator();
    public final String token;

    public TokenData(String token) {
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginHeader(out);
        // Field number 2 must match the one TokenDataCreator reads, or the token comes back empty.
        ParcelWriter.writeString(out, 2, token, false);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
