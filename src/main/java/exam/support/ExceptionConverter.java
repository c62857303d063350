/*
 * Maps a Google Play services Status to an Exception.
 */
package exam.support;

import com.google.android.gms.common.api.Status;

public interface ExceptionConverter {
    Exception getException(Status status);
}
