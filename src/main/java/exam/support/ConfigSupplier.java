/*
 * Shared singleton Supplier whose get returns the result of FlagDefaults.load() on each call.
 */
package exam.support;

import java.util.List;

public final class ConfigSupplier implements Supplier {
    public static final ConfigSupplier instance = new ConfigSupplier();

    @Override
    public final Object get() {
        List flags = FeatureFlags.flags;
        return FlagDefaults.load();
    }
}
