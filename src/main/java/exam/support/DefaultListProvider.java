package exam.support;

import java.util.List;

public final class DefaultListProvider implements Provider {

  /**
   * The provider holds no state, so this single instance can be shared.
   */
  public static final DefaultListProvider INSTANCE = new DefaultListProvider();

  @Override
  public final Object get() {
    // Reads the field so FeatureFlags is loaded before the call below; the value is not used.
    List counters = FeatureFlags.flags;
    return Counter.create();
  }
}
