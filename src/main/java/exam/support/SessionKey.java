package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The key of a ParcelableSession. The parcelled form carries no fields of its own.
 */
public final class SessionKey extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionKey> CREATOR = new Parcelable.Creator<SessionKey>() {
        @Override
        public SessionKey createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new SessionKey();
        }

        @Override
        public SessionKey[] newArray(int size) {
            return new SessionKey[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishHeaderAt(out, ParcelWriter.beginHeader(out));
    }
}
