/*
 * Turns a failed status into a FirebaseException, by default through the static helper.
 */
package exam.support;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseException;

/** Turns failed statuses into exceptions. */
public interface ErrorFactory {
    static FirebaseException fromStatus(Status status) {
        String message = status.getStatusMessage();
        // With no message, or an empty one, the text falls back to CommonStatusCodes' name for the
        // status code.
        if (message == null || message.isEmpty()) {
            message = CommonStatusCodes.getStatusCodeString(status.getStatusCode());
        }
        return new FirebaseException(message);
    }

    default Exception toException(Status status) {
        return fromStatus(status);
    }
}
