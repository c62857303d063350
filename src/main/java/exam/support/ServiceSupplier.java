/*
 * Shared INSTANCE provider that returns whatever Providers.create builds on each get.
 */
package exam.support;

import java.util.List;

public final class ServiceSupplier implements Provider {

    @Override
    public final Object get() {
        List registered = FeatureFlags.flags;
        return Providers.create();
    }

    public static final ServiceSupplier INSTANCE = new ServiceSupplier();
}
