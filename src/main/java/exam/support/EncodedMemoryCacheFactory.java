/*
 * Wraps the encoded-image memory cache so that cache statistics are counted. get keeps the
 * caller's cache as the store, so the wrapper only adds reporting. Every get and put on the result
 * reaches the statsTracker captured by the anonymous tracker. Each call registers the cache again
 * and builds a new wrapper.
 */
package exam.support;

import com.facebook.common.memory.PooledByteBuffer;

public class EncodedMemoryCacheFactory {
  public static MemoryCache<CacheKey2, PooledByteBuffer> get(final Source<CacheKey2, PooledByteBuffer> encodedMemoryCache,
                                                  final ImageCacheStatsTracker statsTracker) {
    // The cache is registered with the stats tracker before the memory cache tracker is created, so
    // hit, miss and put calls concern the registered cache.
    statsTracker.registerEncodedMemoryCache(encodedMemoryCache);
    MemoryCacheTracker memoryCacheTracker = new MemoryCacheTracker() {
      @Override
      public void onHit() {
        statsTracker.onMemoryCacheHit();
      }

      @Override
      public void onMiss() {
        statsTracker.onMemoryCacheMiss();
      }

      @Override
      public void onPut() {
        statsTracker.onMemoryCachePut();
      }
    };
    // The returned cache pairs the encoded cache with a tracker that passes hit, miss and put
    // on to the stats tracker.
    return new InstrumentedMemoryCache<>(encodedMemoryCache, memoryCacheTracker);
  }
}
