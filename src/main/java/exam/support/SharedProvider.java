package exam.support;

import java.util.List;

public final class SharedProvider implements Provider {
    public static final SharedProvider INSTANCE = new SharedProvider();

    @Override
    public Object provide() {
        // 触发 FeatureFlags 的类初始化
        List items = FeatureFlags.items;
        return CounterSource.volatileValue();
    }
}
