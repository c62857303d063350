package exam.support;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a pool of up to one thread per processor plus one.
 */
public final class ParallelExecutor implements Executor {
    private final ThreadPoolExecutor pool;

    public ParallelExecutor() {
        // On a 4-processor device this gives 5 threads.
        int threads = Runtime.getRuntime().availableProcessors() + 1;
        // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in the
        // queue and no further threads are started.
        pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Idle threads end after 30 seconds, core threads included, so an unused pool holds no
        // threads.
        pool.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
