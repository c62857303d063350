package exam.support;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

/** Turns the failed status of a pending call into the exception that fails its task. */
public final class DefaultErrorFactory implements ErrorFactory {
    @Override
    public ApiException toException(Status status) {
        // Overrides the interface default, which gives a FirebaseException; callers here get an
        // ApiException built from the status.
        return ApiExceptionUtil.fromStatus(status);
    }
}
