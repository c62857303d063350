/*
 * Supplies separate executors for background work, disk reads and disk writes.
 */
package exam.support;

import java.util.concurrent.Executor;

/**
 * Hands out the executors of the pipeline's kinds of work.
 */
public interface ExecutorSupplier {
    Executor forBackgroundTasks();

    Executor forDiskRead();

    Executor forDiskWrite();
}
