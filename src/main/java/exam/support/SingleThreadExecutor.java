/*
 * Executor that runs tasks one at a time on a single worker thread made by WorkerThreadFactory.
 * Waiting tasks sit in an unbounded queue. The idle thread ends after one minute because core
 * timeout is allowed. Each submitted Runnable is wrapped in a MeasurementFutureTask.
 */
package exam.support;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutor extends ThreadPoolExecutor {
    public final ExceptionHandlers delegate;

    public SingleThreadExecutor(ExceptionHandlers exceptionHandler) {
        super(1, 1, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue());
        delegate = exceptionHandler;
        setThreadFactory(new WorkerThreadFactory(null));
        allowCoreThreadTimeOut(true);
    }

    @Override
    public final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return new MeasurementFutureTask(this, runnable, value);
    }
}
