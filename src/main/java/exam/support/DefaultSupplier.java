/*
 * Holds a shared singleton whose get() returns whatever ValueFactory.create() produces.
 */
package exam.support;

import java.util.List;

public final class DefaultSupplier implements Supplier {

  public static final DefaultSupplier INSTANCE = new DefaultSupplier();

  @Override
  public final Object get() {
    List items = FeatureFlags.flags;
    return ValueFactory.create();
  }
}
