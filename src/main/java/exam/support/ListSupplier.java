/*
 * Stateless singleton provider; each get call returns whatever CounterSource.obtain produces.
 */
package exam.support;

import java.util.List;

public final class ListSupplier implements Provider {
    public static final ListSupplier INSTANCE = new ListSupplier();

    @Override
    public final Object get() {
        List list = FeatureFlags.flags;
        return CounterSource.obtain();
    }
}
