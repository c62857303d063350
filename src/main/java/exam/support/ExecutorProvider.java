/*
 * Supplies an Executor: one shared provider lives in InstanceHolder and is returned by create, and
 * each get call fetches ExecutorModule.executor() afresh through a not-null check.
 */
package exam.support;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Provider2<Executor> {
    public static final class InstanceHolder {
        public static final ExecutorProvider INSTANCE = new ExecutorProvider();

        public static ExecutorProvider getInstance() {
            return INSTANCE;
        }
    }

    public static ExecutorProvider create() {
        return InstanceHolder.getInstance();
    }

    public static Executor provideExecutor() {
        return Preconditions2.checkNotNull(ExecutorModule.executor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Executor get() {
        return provideExecutor();
    }
}
