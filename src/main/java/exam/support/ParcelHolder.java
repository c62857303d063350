/*
 * Wraps a single Payload so it can be written into an Android Parcel and read back through
 * ParcelHolderCreator.
 */
package exam.support;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelHolder extends AbstractSafeParcelable {
    public final exam.support.core.Payload payload;
    public static final android.os.Parcelable.Creator<exam.support.ParcelHolder> CREATOR = new exam.support.ParcelHolderCreator();


    @Override
    public final void writeToParcel(android.os.Parcel out, int flags) {
        int token;
        token = exam.support.ParcelWriter.beginHeader(out);
        exam.support.ParcelWriter.writeParcelableObject(out, 1, this.getPayload(), flags, false);
        exam.support.ParcelWriter.finishHeaderAt(out, token);
    }

    public ParcelHolder(exam.support.core.Payload payload) {
        this.payload = payload;
    }

    public final exam.support.core.Payload getPayload() {
        return this.payload;
    }
}
