package exam.support;

import android.os.Parcelable;

/**
 * The key of a ParcelableSession. The parcelled form carries no fields of its own.
 */
public final class SessionKey extends FieldlessParcelable {
    /**
     * Each read makes a fresh instance and reads no fields.
     */
    public static final Parcelable.Creator<SessionKey> CREATOR = new FieldlessCreator<>(SessionKey::new, SessionKey[]::new);
}
