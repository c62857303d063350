/*
 * Singleton provider whose get returns whatever ListFactory.create produces, calling it again on
 * every invocation.
 */
package exam.support;

import java.util.List;

public final class DefaultValueProvider implements Provider {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

    @Override
    public final Object get() {
        List entries = FeatureFlags.flags;
        return ListFactory.create();
    }
}
