package exam.support;

import android.os.Parcelable;

/**
 * Extra account data sent with a sign-in connection result. The parcelled form carries no fields of its own.
 */
public final class SignInExtra extends FieldlessParcelable {
    /**
     * Rebuilds an empty instance, since the parcel holds no fields for it.
     */
    public static final Parcelable.Creator<SignInExtra> CREATOR = new FieldlessCreator<>(SignInExtra::new, SignInExtra[]::new);
}
