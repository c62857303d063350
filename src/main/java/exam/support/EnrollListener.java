package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseException;

/**
 * Completes the task of an {@link ApiRequest}: a result, or the failure status as an exception.
 */
public final class EnrollListener {
    public final ApiRequest request;
    public final RequestSink sink;

    public EnrollListener(ApiRequest request, RequestSink sink) {
        this.request = request;
        this.sink = sink;
    }

    public void deliver(Object result, Status status) {
        // Any non-null status fails the task; a missing status message becomes the text "null".
        if (status != null) {
            sink.setException(new FirebaseException(String.valueOf(status.getStatusMessage())));
        } else {
            sink.setResult(result);
        }
    }
}
