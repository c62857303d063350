/*
 * Decorates a MemoryCache so that a MemoryCacheTracker counts each get and put, while the results
 * still come unchanged from the wrapped cache.
 */
package exam.support;

import com.facebook.common.references.CloseableReference;

public class InstrumentedMemoryCache<K, V> implements MemoryCache<K, V> {

    public final MemoryCache<K, V> delegate;
    public final MemoryCacheTracker statsCounter;

    public InstrumentedMemoryCache(MemoryCache<K, V> delegate, MemoryCacheTracker statsCounter) {
        this.delegate = delegate;
        this.statsCounter = statsCounter;
    }
    @Override
    public CloseableReference<V> get(K key) {
        // A null result counts as a miss, and any other result as a hit.
        CloseableReference<V> value = this.delegate.get(key);
        if (value == null) {
            // Each failed get counts separately, so repeated lookups of one absent key each add a
            // miss.
            this.statsCounter.onMiss();
        } else {
            this.statsCounter.onHit();
        }
        return value;
    }

    @Override
    public CloseableReference<V> put(K key, CloseableReference<V> closeableReference) {
        // The put is counted before delegating, so it is counted even if the delegate throws.
        this.statsCounter.onPut();
        // The delegate's result is returned as it is.
        return this.delegate.put(key, closeableReference);
    }
}
