package exam.support;

import java.util.concurrent.Executor;

/**
 * Hands out the executors of the pipeline's kinds of work.
 */
public interface BitmapFactorySource {
    Executor forBackgroundTasks();

    Executor forDiskRead();

    Executor forDiskWrite();
}
