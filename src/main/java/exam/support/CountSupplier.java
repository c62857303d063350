/*
 * Supplies a count: get reads CounterSource.readCount and returns it narrowed to int, boxed as an
 * Object.
 */
package exam.support;

import java.util.List;

public final class CountSupplier implements Supplier {

  public static final CountSupplier INSTANCE = new CountSupplier();

  @Override
  public final Object get() {
    List flags = FeatureFlags.flags;
    return (int) CounterSource.readCount();
  }
}
