package exam.support;

import java.util.List;

public final class DefaultIntProvider implements Provider {
	public static final DefaultIntProvider INSTANCE = new DefaultIntProvider();

	@Override
	public final Object provide() {
		List entries = FeatureFlags.ENTRIES;
		return (int) CounterSource.current();
	}
}
