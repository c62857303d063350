package exam.support;

import android.os.Parcelable;

/**
 * The response the sign-in service sends to its callbacks. The parcelled form carries no fields of its own.
 */
public final class SignInResponse extends FieldlessParcelable {
    /**
     * Rebuilds an empty instance, since the parcel holds no fields for it.
     */
    public static final Parcelable.Creator<SignInResponse> CREATOR = new FieldlessCreator<>(SignInResponse::new, SignInResponse[]::new);
}
