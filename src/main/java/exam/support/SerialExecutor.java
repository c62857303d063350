/*
 * Queues each task inside a wrapper whose finally hands the next queued task to the parallel pool.
 * A task that throws still passes control on. The field active holds the running wrapper, so at
 * most one task runs at a time.
 */
package exam.support;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one at a time, in the order they were given, on the parallel pool.
 */
public final class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    @Override
    public synchronized void execute(final Runnable r) {
        tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        // The chain starts only when nothing is running; otherwise the running task's finally
        // picks this task up later.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) {
            ExecutorHolder.PARALLEL.execute(active);
        }
    }
}
