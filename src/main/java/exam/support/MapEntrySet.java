/*
 * Set view over an immutable map's entry array: iteration and size come from the array, while
 * contains asks the map; the view keeps the references it is given and copies nothing.
 */
package exam.support;

import java.util.Map;

/**
 * The entry set of an immutable map, over the map's entry array.
 */
public final class MapEntrySet<K, V> extends ImmutableSet<Map.Entry<K, V>> {
  public final ImmutableMap<K, V> map;
  public final Map.Entry<K, V>[] entries;

  public MapEntrySet(ImmutableMap<K, V> map, Map.Entry<K, V>[] entries) {
    this.map = map;
    this.entries = entries;
  }

  @Override
  public boolean contains(Object object) {
    // An entry is contained only if the map holds a non-null value for its key that equals the
    // entry's value, so a matching key with a different value gives false.
    if (!(object instanceof Map.Entry)) {
      return false;
    }
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
    V value = map.get(entry.getKey());
    return value != null && value.equals(entry.getValue());
  }

  @Override
  public UnmodifiableIterator<Map.Entry<K, V>> iterator() {
    return new UnmodifiableIterator<Map.Entry<K, V>>() {
      int index;

      @Override
      public boolean hasNext() {
        return index < entries.length;
      }

      @Override
      public Map.Entry<K, V> next() {
        // Past the last entry next throws, as the Iterator contract requires.
        if (!hasNext()) {
          throw new java.util.NoSuchElementException();
        }
        return entries[index++];
      }
    };
  }

  @Override
  public int size() {
    return entries.length;
  }

  @Override
  public boolean isPartialView() {
    return false;
  }
}
