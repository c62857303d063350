/*
 * Supplies CounterSource's native count, narrowed to int and boxed, through one shared INSTANCE.
 */
package exam.support;

import java.util.List;

public final class CoreCountSupplier implements Provider {

    @Override
    public final Object get() {
        List registered = FeatureFlags.flags;
        return (int) CounterSource.readNativeCount();
    }

    public static final CoreCountSupplier INSTANCE = new CoreCountSupplier();
}
