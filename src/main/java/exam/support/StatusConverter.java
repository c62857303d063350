package exam.support;

import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Turns a remote error into an internal-error Status naming it.
 */
public final class StatusConverter {
    public static Status toStatus(RemoteException e) {
        // A DeadObjectException with message "x" gives "DeadObjectException: x"; a null message
        // prints as "null".
        return new Status(CommonStatusCodes.ERROR, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }
}
