/*
 * Singleton provider whose get returns CounterSource.current() cast to int and boxed as Integer.
 */
package exam.support;

import java.util.List;

public final class DefaultIntProvider implements Provider {
	public static final DefaultIntProvider INSTANCE = new DefaultIntProvider();

	@Override
	public final Object get() {
		List entries = FeatureFlags.flags;
		return (int) CounterSource.current();
	}
}
