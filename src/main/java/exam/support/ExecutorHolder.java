/*
 * Holds two shared Executor instances, each created once at class initialization.
 */
package exam.support;

import java.util.concurrent.Executor;

/**
 * Shared executor instances.
 */
public final class ExecutorHolder {

    public static final Executor SERIAL = new SerialExecutor();

    public static final Executor PARALLEL = new ParallelExecutor();
}
