/*
 * Provider singleton whose get first reads FeatureFlags.flags, which forces that class to
 * initialize, then returns CounterSourceFactory.create's result.
 */
package exam.asdfgh.lkjhg;

import java.util.List;

public final class CounterSourceProvider implements exam.support.Provider {
    @Override
    public final Object get() {
        // loads ListHolder before the source is created
        List values = exam.support.FeatureFlags.flags;
        return CounterSourceFactory.create();
    }
    public static final CounterSourceProvider INSTANCE;
    static {
        INSTANCE = new CounterSourceProvider();
    }
}
