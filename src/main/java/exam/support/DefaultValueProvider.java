package exam.support;

import java.util.List;

public final class DefaultValueProvider implements Provider {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

    @Override
    public final Object provide() {
        List entries = FeatureFlags.ENTRIES;
        return ListFactory.create();
    }
}
