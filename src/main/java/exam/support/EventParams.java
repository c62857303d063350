/*
 * Carries event parameters through a safe parcel as a bundle in field 2: writing puts a copy of
 * the bundle inside a header-framed block, and the creator walks the fields up to the block's end,
 * keeping field 2 and skipping any other. toBundle returns a copy, so changes to the returned
 * bundle don't alter the stored one.
 */
package exam.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The parameters of an {@link EventRecord}, kept in a bundle.
 */
public final class EventParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventParams> CREATOR = new Parcelable.Creator<EventParams>() {
        @Override
        public EventParams createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            Bundle bundle = null;
            // Reads fields until the position reaches the end given by the header; if field 2
            // never appears, the bundle stays null.
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readFieldHeader(parcel);
                if (ParcelReader.getFieldId(header) == 2) {
                    bundle = ParcelReader.readBundle(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.validateEnd(parcel, end);
            return new EventParams(bundle);
        }

        @Override
        public EventParams[] newArray(int size) {
            return new EventParams[size];
        }
    };

    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Bundle toBundle() {
        return new Bundle(bundle);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeBundle(dest, 2, new Bundle(bundle), false);
        ParcelWriter.finishHeaderAt(dest, start);
    }
}
