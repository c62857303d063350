package exam.support;

import android.os.Parcelable;

/**
 * A session that can be sent as a parcel.
 */
public interface SessionBase extends Parcelable {
}
