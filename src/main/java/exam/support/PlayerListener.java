package exam.support;

/**
 * Told of each hit, miss and put of a memory cache.
 */
public interface PlayerListener {
    /**
     * The callbacks take no arguments, so a listener shared by several caches cannot tell them
     * apart.
     */
    void onHit();

    void onMiss();

    void onPut();
}
