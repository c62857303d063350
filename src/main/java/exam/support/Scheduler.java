/*
 * Owns two single-thread executors, one for ordered worker tasks and one for network tasks, which
 * start() creates lazily and re-creates after stop(). Work is submitted through synchronized
 * methods that call start() first. The thread factories record the threads they create so callers
 * can check which thread they are on. runWithTimeout lets a caller block for a result that a
 * worker task publishes into an AtomicReference.
 */
package exam.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The measurement worker: one thread runs component work in order, a second runs network
 * requests.
 */
public final class Scheduler extends MeasurementComponentBase {
    public volatile Thread workerThread;
    public volatile Thread networkThread;
    public ExecutorService worker;
    public ExecutorService network;

    public Scheduler(MeasurementManager manager) {
        super(manager);
    }

    public final synchronized void start() {
        // A shut-down executor accepts no new work, so it is replaced rather than reused.
        if (worker == null || worker.isShutdown()) {
            worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    // Stored in a volatile field so that isAnalyticsWorkerThread and
                    // checkOnWorkerThread see it from any thread. If the executor replaces a dead
                    // thread, the factory runs again and the field follows.
                    workerThread = new Thread(r, "Measurement Worker");
                    return workerThread;
                }
            });
        }
        if (network == null || network.isShutdown()) {
            network = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    networkThread = new Thread(r, "Measurement Network");
                    return networkThread;
                }
            });
        }
    }

    public final synchronized void stop() {
        if (worker != null) {
            worker.shutdown();
        }
        if (network != null) {
            network.shutdown();
        }
    }

    public final synchronized void runOnWorker(Runnable task) {
        checkInitialized();
        Preconditions2.checkNotNull(task);
        // Holding this lock across start() and execute() keeps stop() from shutting the executor
        // down between the two calls.
        start();
        worker.execute(task);
    }

    public final boolean isAnalyticsWorkerThread() {
        return Thread.currentThread() == workerThread;
    }

    /**
     * Runs the task on the worker and waits up to timeoutMillis for it to fill the reference and
     * notify it; returns the reference's value, null when the time ran out first.
     */
    public final Object runWithTimeout(AtomicReference reference, long timeoutMillis, String description, Runnable task) {
        // The lock on the reference is taken before the task is submitted, so the task cannot
        // notify before wait() begins; wait() releases the lock while the task runs. A timeout of
        // 0 waits without limit.
        synchronized (reference) {
            runOnWorker(task);
            try {
                reference.wait(timeoutMillis);
            } catch (InterruptedException e) {
                measurementManager.getLogger().getWarn().log("Interrupted waiting for " + description);
                return null;
            }
        }
        Object value = reference.get();
        if (value == null) {
            measurementManager.getLogger().getWarn().log("Timed out waiting for " + description);
        }
        return value;
    }

    public final synchronized void runNetworkTask(Runnable task) {
        checkInitialized();
        Preconditions2.checkNotNull(task);
        start();
        network.execute(task);
    }

    public final void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
