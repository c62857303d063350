/*
 * Copies the first size entries of an array in order and indexes each key in a HashMap. get goes
 * through the index, while size and the entry set use the copied array.
 */
package exam.support;

import java.util.HashMap;
import java.util.Map;

/**
 * An immutable map over an array of entries, in the order given; keys are looked up through a hash index.
 */
@SuppressWarnings({"serial", "unchecked"})
public final class RegularImmutableMap<K, V> extends ImmutableMap<K, V> {
  public final Map.Entry<K, V>[] entries;
  public final transient HashMap<Object, Map.Entry<K, V>> index;

  public RegularImmutableMap(Map.Entry<K, V>[] entries) {
    this(entries.length, entries);
  }

  // Only entries[0..size) are read, so an array of length 3 with size 2 gives a two-entry map.
  public RegularImmutableMap(int size, Map.Entry<K, V>[] entries) {
    this.entries = new Map.Entry[size];
    this.index = new HashMap<>(size * 2);
    for (int i = 0; i < size; i++) {
      Map.Entry<K, V> entry = entries[i];
      Checks.checkEntry(entry.getKey(), entry.getValue());
      Map.Entry<K, V> previous = index.put(entry.getKey(), entry);
      // A repeated key leaves previous non-null, and both entries are then handed to
      // checkNoConflict.
      checkNoConflict(previous == null, "key", entry, previous);
      this.entries[i] = entry;
    }
  }

  @Override
  public V get(Object key) {
    // A null key returns null without touching the index.
    Map.Entry<K, V> entry = key == null ? null : index.get(key);
    return entry == null ? null : entry.getValue();
  }

  @Override
  public int size() {
    return entries.length;
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public ImmutableSet<Map.Entry<K, V>> createEntrySet() {
    return new MapEntrySet<>(this, entries);
  }
}
