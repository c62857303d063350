/*
 * Key set that stores no keys of its own: contains and size ask the map, and iteration adapts the
 * iterator of the map's entry set to its keys.
 */
package exam.support;

/**
 * The key set of an immutable map, read through the map.
 */
public final class MapKeySet<K, V> extends ImmutableSet<K> {
  public final ImmutableMap<K, V> map;

  public MapKeySet(ImmutableMap<K, V> map) {
    this.map = map;
  }

  @Override
  public boolean contains(Object object) {
    return map.containsKey(object);
  }

  @Override
  public UnmodifiableIterator<K> iterator() {
    return IteratorAdapter.keyIterator(map.entrySet().iterator());
  }

  @Override
  public int size() {
    return map.size();
  }

  @Override
  public boolean isPartialView() {
    return true;
  }
}
