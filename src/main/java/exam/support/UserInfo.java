/*
 * Carries two strings, a long and a boolean, and writes them to a parcel as numbered fields 2 to 5
 * between a header start and its finish.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Two strings, a time and a flag in fields 2 to 5, as UserInfoCreator reads them.
 */
public final class UserInfo extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<UserInfo> CREATOR = new UserInfoCreator();
    public final String stringField2;
    public final String stringField3;
    public final long longField4;
    public final boolean booleanField5;

    public UserInfo(String stringField2, String stringField3, long longField4, boolean booleanField5) {
        this.stringField2 = stringField2;
        this.stringField3 = stringField3;
        this.longField4 = longField4;
        this.booleanField5 = booleanField5;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start is passed to finishHeaderAt after the last field, so every field
        // write must stay between these two calls. The numbers 2 to 5 must match those the creator
        // reads.
        int start = ParcelWriter.beginHeader(out);
        ParcelWriter.writeString(out, 2, stringField2, false);
        ParcelWriter.writeString(out, 3, stringField3, false);
        ParcelWriter.writeLong(out, 4, longField4);
        ParcelWriter.writeBoolean(out, 5, booleanField5);
        ParcelWriter.finishHeaderAt(out, start);
    }
}
