package exam.support;

import android.os.Parcelable;

/**
 * Extra data kept with a ParcelableSession. The parcelled form carries no fields of its own.
 */
public final class SessionExtra extends FieldlessParcelable {
    /**
     * Each read makes a fresh instance and reads no fields.
     */
    public static final Parcelable.Creator<SessionExtra> CREATOR = new FieldlessCreator<>(SessionExtra::new, SessionExtra[]::new);
}
