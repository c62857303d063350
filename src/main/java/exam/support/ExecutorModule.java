package exam.support;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Provides the executor events are handled on. */
public final class ExecutorModule {
    public static Executor executor() {
        // Each call creates a new executor. Tasks given to one executor run one at a time, in
        // order.
        return Executors.newSingleThreadExecutor();
    }
}
