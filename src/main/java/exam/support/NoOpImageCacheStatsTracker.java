/*
 * Stats tracker that records nothing: one shared instance is created lazily, and every event
 * method returns at once, so it can stand wherever a tracker is required without counting
 * anything.
 */
package exam.support;

public class NoOpImageCacheStatsTracker implements ImageCacheStatsTracker {

    /**
     * Null until the first getInstance call, and getInstance is the only code here that assigns
     * it.
     */
    public static NoOpImageCacheStatsTracker INSTANCE;

    /**
     * Created on first use. Synchronized so concurrent first calls share one instance.
     */
    public static synchronized NoOpImageCacheStatsTracker getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NoOpImageCacheStatsTracker();
        }

        return INSTANCE;
    }

    /**
     * Every callback below ignores its arguments and has no side effects.
     */
    @Override
    public void onBreak() {
        // Do nothing
    }

    @Override
    public void onCase(Source<?, ?> sender) {
        // Do nothing
    }

    @Override
    public void onCatch() {
        // Do nothing
    }

    @Override
    public void onClass() {
        // Do nothing
    }

    @Override
    public void onConst() {
        // Do nothing
    }

    @Override
    public void onDo() {
        // Do nothing
    }

    @Override
    public void onElse() {
        // Do nothing
    }

    /**
     * The registered cache is not kept, so no later callback can refer to it.
     */
    @Override
    public void registerEncodedMemoryCache(Source<?, ?> encodedMemoryCache) {
        // Do nothing
    }

    /**
     * Hit, miss and put events are dropped like the rest, and nothing here counts them.
     */
    @Override
    public void onMemoryCacheHit() {
        // Do nothing
    }

    @Override
    public void onMemoryCacheMiss() {
        // Do nothing
    }

    @Override
    public void onMemoryCachePut() {
        // Do nothing
    }

    @Override
    public void onThis() {
        // Do nothing
    }

    @Override
    public void onTry() {
        // Do nothing
    }
}
