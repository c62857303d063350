/*
 * Key-to-reference cache: get looks up a key, and put stores a reference under a key and returns a
 * reference of its own.
 */
package exam.support;

import com.facebook.common.references.CloseableReference;

/**
 * A memory cache of closeable references by key.
 */
public interface MemoryCache<K, V> {
    CloseableReference<V> get(K key);

    CloseableReference<V> put(K key, CloseableReference<V> closeableReference);
}
