package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Extra account data sent with a sign-in connection result. The parcelled form carries no fields of its own.
 */
public final class SignInExtra extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInExtra> CREATOR = new Parcelable.Creator<SignInExtra>() {
        @Override
        public SignInExtra createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new SignInExtra();
        }

        @Override
        public SignInExtra[] newArray(int size) {
            return new SignInExtra[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishHeaderAt(out, ParcelWriter.beginHeader(out));
    }
}
