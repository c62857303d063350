/*
 * Runnable that hands a Result to the BasePendingResult held by a PendingTransform, keeping
 * PendingTransform's inCallback flag set while that call runs. Afterwards it stores the result on
 * the transform and, if the client lookup yields a client, passes the transform to its
 * handleStatus.
 */
package exam.support;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultTask implements Runnable {
    public final PendingTransform pendingResult;
    public final Result callback;

    public PendingResultTask(PendingTransform pendingTask, Result result) {
        this.pendingResult = pendingTask;
        this.callback = result;
    }

    @Override
    public final void run() {
        try {
            PendingTransform.inCallback.set(true);
            Preconditions2.checkNotNull(PendingTransform.getBasePendingResult(this.pendingResult)).setResult(this.callback);
            PendingTransform.release(this.pendingResult);
        } catch (RuntimeException e) {
            // Release before rethrowing, so a failing setResult still frees the transform.
            PendingTransform.release(this.pendingResult);
            throw e;
        } finally {
            PendingTransform.inCallback.set(false);
            PendingTransform.storeResult(this.pendingResult, this.callback);
            // The lookup may give null, and then status handling is skipped.
            ApiClient3 googleApiClient = (ApiClient3) PendingTransform.getClientFuture(this.pendingResult).get();
            if (googleApiClient != null) {
                googleApiClient.handleStatus(this.pendingResult);
            }
        }
    }
}
