/*
 * A fixed-size thread pool whose waiting tasks sit in a priority queue; submit wraps each task in
 * PriorityTask2 and returns that wrapper as the Future.
 */
package exam.support;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PrioritizedThreadPoolExecutor extends ThreadPoolExecutor {

    @Override
    public Future<?> submit(Runnable runnable) {
        // Any runnable that is not a PrioritizedTask throws ClassCastException here.
        PriorityTask2 priorityTask = new PriorityTask2((PrioritizedTask) runnable);
        execute(priorityTask);
        return priorityTask;
    }

    public PrioritizedThreadPoolExecutor(int threadCount, ThreadFactory threadFactory) {
        // Core and maximum size are both threadCount, so the pool keeps a constant number of
        // threads.
        super(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), threadFactory);
    }
}
