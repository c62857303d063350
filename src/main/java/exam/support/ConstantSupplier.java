/*
 * Returns, on each get() call, an Integer built from CounterSource.nextCount() narrowed to int.
 * INSTANCE is the shared instance.
 */
package exam.support;

import java.util.List;

public final class ConstantSupplier implements Provider {
	public static final ConstantSupplier INSTANCE = new ConstantSupplier();
	
	@Override
	public final Object get() {
		List list = FeatureFlags.flags;
		return Integer.valueOf((int)CounterSource.nextCount());
	}
}
