/*
 * Carries a name, three flags and a Context through a parcel, writing each as a numbered field
 * between a header and its finish. The Context crosses as a binder: the constructor unwraps it
 * from an IBinder, and writeToParcel wraps it again.
 */
package exam.support;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRequest extends AbstractSafeParcelable {
    /**
     * Reading is delegated to ParcelableRequestCreator, which has to agree with the field numbers
     * written below.
     */
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelableRequestCreator();
    public final String name;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final Context context;
    public final boolean flagThree;

    public ParcelableRequest(String name, boolean flagOne, boolean flagTwo, IBinder iBinder, boolean flagThree) {
        this.name = name;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.context = (Context)ObjectWrapping.unwrap(ObjectWrapper.Stub.asInterface(iBinder));
        this.flagThree = flagThree;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the position that finishHeaderAt needs to complete the header after
        // all fields are written; the numbers 1 to 5 identify each value.
        int dynamicStart = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, this.name, false);
        ParcelWriter.writeBoolean(dest, 2, this.flagOne);
        ParcelWriter.writeBoolean(dest, 3, this.flagTwo);
        ParcelWriter.writeBinder(dest, 4, (IBinder) ObjectWrapping.wrap(this.context), false);
        ParcelWriter.writeBoolean(dest, 5, this.flagThree);
        ParcelWriter.finishHeaderAt(dest, dynamicStart);
    }
}
