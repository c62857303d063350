package exam.support;

import android.os.Parcelable;

/**
 * The state of one request, as it is carried between components in a Parcel.
 */
public interface TaskInfo extends Parcelable {
}
