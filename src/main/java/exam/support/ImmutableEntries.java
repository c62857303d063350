package exam.support;

import java.util.AbstractMap;

/**
 * Entries of immutable maps.
 */
public final class ImmutableEntries {
  /**
   * Holds only the nested entry type.
   */
  private ImmutableEntries() {
  }

  /** A key and its value, neither changeable. */
  @SuppressWarnings("serial")
  public static class KeyValueEntry<K, V> extends AbstractMap.SimpleImmutableEntry<K, V> {
    public KeyValueEntry(K key, V value) {
      super(key, value);
    }
  }
}
