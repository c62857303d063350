/*
 * Builds immutable maps of no entry or one entry, each a new regular map over an entry array of
 * that length.
 */
package exam.support;

import java.util.Map;

/**
 * The maps of no entry and of one entry.
 */
public final class EmptyImmutableMap {
  private EmptyImmutableMap() {
  }

  @SuppressWarnings("unchecked")
  public static <K, V> ImmutableMap<K, V> of() {
    return new RegularImmutableMap<>(new Map.Entry[0]);
  }

  @SuppressWarnings("unchecked")
  public static <K, V> ImmutableMap<K, V> of(K key, V value) {
    return new RegularImmutableMap<>(new Map.Entry[] {ImmutableMap.entryOf(key, value)});
  }
}
