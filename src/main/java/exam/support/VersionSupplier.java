package exam.support;

import java.util.List;

/**
 * Shared singleton; the version is the flag count, boxed as an Integer.
 */
public final class VersionSupplier implements Supplier {
    public static final VersionSupplier INSTANCE = new VersionSupplier();

    @Override
    public final Object get() {
        // reading the list makes sure its class is initialised
        List flags = FeatureFlags.flags;
        // The count is cast to int before boxing.
        return (int) FeatureFlags.count();
    }
}
