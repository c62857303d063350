/*
 * Shared supplier that returns the NumericFlags value narrowed to an int.
 */
package exam.support;

import java.util.List;

public final class FlagSupplier implements Supplier {
  public static final FlagSupplier instance = new FlagSupplier();

  @Override
  public final Object get() {
    List flags = FeatureFlags.flags;
    return (int) NumericFlags.value();
  }
}
