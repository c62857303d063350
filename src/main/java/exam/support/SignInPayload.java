package exam.support;

import android.os.Parcelable;

/**
 * A payload the sign-in service sends to its callbacks. The parcelled form carries no fields of its own.
 */
public final class SignInPayload extends FieldlessParcelable {
    /**
     * Rebuilds an empty instance, since the parcel holds no fields for it.
     */
    public static final Parcelable.Creator<SignInPayload> CREATOR = new FieldlessCreator<>(SignInPayload::new, SignInPayload[]::new);
}
