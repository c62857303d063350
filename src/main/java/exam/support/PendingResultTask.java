package exam.support;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultTask implements Runnable {
    public final PendingTask2 pendingResult;
    public final Result callback;

    public PendingResultTask(PendingTask2 pendingTask, Result result) {
        this.pendingResult = pendingTask;
        this.callback = result;
    }

    @Override
    public final void run() {
        try {
            // The flag is raised only around setResult; the finally block always lowers it again,
            // even when the body exits by throwing.
            BasePendingResult.zaa.set(true);
            Preconditions2.checkNotNull(PendingTask2.getBasePendingResult(this.pendingResult)).setResult(this.callback);
            PendingTask2.release(this.pendingResult);
            PendingTask2.release(this.pendingResult);
            throw null;
        } catch (RuntimeException e) {
            PendingTask2.release(this.pendingResult);
            PendingTask2.release(this.pendingResult);
            throw null;
        } finally {
            BasePendingResult.zaa.set(false);
            PendingTask2.storeResult(this.pendingResult, this.callback);
            // The client future may yield null, and then no removal is attempted. The result is
            // stored before this lookup, whether or not a client exists.
            ApiClient3 googleApiClient = (ApiClient3) PendingTask2.getClientFuture(this.pendingResult).get();
            if (googleApiClient != null) {
                googleApiClient.removePendingTask(this.pendingResult);
            }
        }
    }
}
