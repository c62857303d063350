/*
 * Singleton Provider whose get reads FeatureFlags.flags, forcing that class to initialize, then
 * returns CounterSource.volatileValue().
 */
package exam.support;

import java.util.List;

public final class SharedProvider implements Provider {
    public static final SharedProvider INSTANCE = new SharedProvider();

    @Override
    public Object get() {
        // 触发 FeatureFlags 的类初始化
        List items = FeatureFlags.flags;
        return CounterSource.volatileValue();
    }
}
