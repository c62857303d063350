/*
 * Parcelable result pairing a string id with a ParcelData status. writeToParcel writes them as
 * tagged fields inside a length header, and TokenResultCreator, exposed as CREATOR, reads them
 * back by id. Both fields are final, and either may be null when read from a parcel that lacks it.
 */
package exam.support;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<TokenResult> CREATOR = new TokenResultCreator();

    public final String id;
    public final ParcelData status;

    public TokenResult(String id, ParcelData status) {
        this.id = id;
        this.status = status;
    }

    public final ParcelData getStatus() {
        return status;
    }

    public final String getId() {
        return id;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header opens before the fields and is closed after them, so the object's length is
        // known. Field numbers 1 and 2 identify id and status in the parcel layout.
        int start = ParcelWriter.beginHeader(parcel);

        ParcelWriter.writeString(parcel, 1, id, false);
        // The status is written as a nested parcelable with the caller's flags passed through.
        ParcelWriter.writeParcelableObject(parcel, 2, status, flags, false);

        ParcelWriter.finishHeaderAt(parcel, start);
    }
}
