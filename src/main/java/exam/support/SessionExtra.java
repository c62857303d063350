package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Extra data kept with a ParcelableSession. The parcelled form carries no fields of its own.
 */
public final class SessionExtra extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionExtra> CREATOR = new Parcelable.Creator<SessionExtra>() {
        @Override
        public SessionExtra createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new SessionExtra();
        }

        @Override
        public SessionExtra[] newArray(int size) {
            return new SessionExtra[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishHeaderAt(out, ParcelWriter.beginHeader(out));
    }
}
