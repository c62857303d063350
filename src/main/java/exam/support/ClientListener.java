/*
 * Times one task-based API call and, when the task completes, sends a telemetry point with the
 * method key, a status code and the elapsed milliseconds through the manager. create starts the
 * clock and returns null when manager.isGooglePlayServicesAvailable is false; onComplete checks
 * the same condition again and sends nothing if it is false.
 */
package exam.support;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs one telemetry point for a finished task call: its method, status and latency.
 */
public final class ClientListener<T> implements OnCompleteListener<T> {
    public final GoogleApiManager manager;
    public final int methodKey;
    public final ApiKey<?> apiKey;
    public final long startTimeMillis;

    public ClientListener(GoogleApiManager manager, int methodKey, ApiKey<?> apiKey, long startTimeMillis) {
        this.manager = manager;
        this.methodKey = methodKey;
        this.apiKey = apiKey;
        this.startTimeMillis = startTimeMillis;
    }

    /** Null while telemetry is off. */
    public static ClientListener create(GoogleApiManager manager, int methodKey, ApiKey<?> apiKey) {
        if (!manager.isGooglePlayServicesAvailable()) {
            return null;
        }
        return new ClientListener<>(manager, methodKey, apiKey, System.currentTimeMillis());
    }

    @Override
    public final void onComplete(Task<T> task) {
        if (!manager.isGooglePlayServicesAvailable()) {
            return;
        }
        int statusCode;
        // Status codes: 0 for success, 100 for cancelled, an ApiException's own status code,
        // otherwise 101.
        if (task.isSuccessful()) {
            statusCode = 0;
        } else if (task.isCanceled()) {
            statusCode = 100;
        } else {
            Exception e = task.getException();
            statusCode = e instanceof ApiException ? ((ApiException) e).getStatusCode() : 101;
        }
        long endTimeMillis = System.currentTimeMillis();
        // Latency is the wall-clock difference cast to int, e.g. start 1000 and end 1250 give 250;
        // the trailing 0, 5000L and 100 are passed to sendTelemetryPoint as they stand.
        manager.sendTelemetryPoint(new TelemetryPoint(methodKey, statusCode, -1, startTimeMillis, endTimeMillis, null, null, 0,
                (int) (endTimeMillis - startTimeMillis)), 0, 5000L, 100);
    }
}
