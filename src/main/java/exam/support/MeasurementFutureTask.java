/*
 * Future task for a single-thread executor that reports a failure to the handler the executor's
 * delegate yields, if any, before recording it.
 */
package exam.support;

import android.util.Log;

import java.util.concurrent.FutureTask;

public final class MeasurementFutureTask extends FutureTask {
    public final SingleThreadExecutor job;

    public MeasurementFutureTask(SingleThreadExecutor job, Runnable task, Object result) {
        super(task, result);

        this.job = job;
    }

    @Override
    public final void setException(Throwable t) {
        Thread.UncaughtExceptionHandler handler = ExceptionHandlers.getHandler(job.delegate);
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), t);
        }
        else if (Log.isLoggable("GAv4", Log.ERROR)) {
            String text = String.valueOf(t);
            new StringBuilder(text.length() + 37).append("MeasurementExecutor: job failed with ").append(text);
        }

        // Called after the report in every branch, so get() on this future still throws an
        // ExecutionException wrapping t.
        super.setException(t);
    }
}
