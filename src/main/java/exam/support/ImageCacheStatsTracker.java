/*
 * EncodedMemoryCacheFactory calls registerEncodedMemoryCache once for each cache it wraps and
 * routes hits, misses and puts to the three memory-cache methods.
 */
package exam.support;

/**
 * Told of the hits, misses and puts of the image caches, and of the caches it should watch.
 */
public interface ImageCacheStatsTracker {
    void onBreak();

    void onCase(Source<?, ?> sender);

    void onCatch();

    void onClass();

    void onConst();

    void onDo();

    void onElse();

    void registerEncodedMemoryCache(Source<?, ?> encodedMemoryCache);

    void onMemoryCacheHit();

    void onMemoryCacheMiss();

    void onMemoryCachePut();

    void onThis();

    void onTry();
}
