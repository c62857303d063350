/*
 * Callback interface with one no-argument method per cache event: hit, miss and put.
 */
package exam.support;

/**
 * Told of each hit, miss and put of a memory cache.
 */
public interface MemoryCacheTracker {
    void onHit();

    void onMiss();

    void onPut();
}
