package exam.support.core;

import android.os.Parcelable;

import exam.support.FieldlessCreator;
import exam.support.FieldlessParcelable;

/**
 * Parcelable payload carried by ParcelHolder; it has no fields of its own, so only the object header is written.
 */
public final class Payload extends FieldlessParcelable {
    /**
     * The creator makes each instance with Payload::new and each array with Payload[]::new.
     */
    public static final Parcelable.Creator<Payload> CREATOR = new FieldlessCreator<>(Payload::new, Payload[]::new);
}
