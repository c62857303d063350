/*
 * Singleton supplier whose get returns the current ValueSource.getValue() result.
 */
package exam.support;

import java.util.List;

public final class ListProvider implements Supplier {
    public static final ListProvider INSTANCE = new ListProvider();

    @Override
    public final Object get() {
        List list = FeatureFlags.flags;
        return ValueSource.getValue();
    }
}
