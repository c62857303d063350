/*
 * Wraps an entry iterator so it yields only the keys or only the values. Each call goes straight
 * through to the wrapped iterator, so that iterator is used up as the adapter advances and nothing
 * is buffered.
 */
package exam.support;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterators over the keys or the values of an entry iterator.
 */
public final class IteratorAdapter {
  private IteratorAdapter() {
  }

  public static <K, V> UnmodifiableIterator<K> keyIterator(final Iterator<Map.Entry<K, V>> entries) {
    return new UnmodifiableIterator<K>() {
      @Override
      public boolean hasNext() {
        return entries.hasNext();
      }

      @Override
      public K next() {
        // Past the end, this throws whatever the wrapped iterator's next throws.
        return entries.next().getKey();
      }
    };
  }

  public static <K, V> UnmodifiableIterator<V> valueIterator(final Iterator<Map.Entry<K, V>> entries) {
    return new UnmodifiableIterator<V>() {
      @Override
      public boolean hasNext() {
        return entries.hasNext();
      }

      @Override
      public V next() {
        return entries.next().getValue();
      }
    };
  }
}
