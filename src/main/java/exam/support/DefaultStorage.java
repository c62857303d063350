package exam.support;

/**
 * The storage of the running measurement manager.
 */
public final class DefaultStorage {
    /**
     * Volatile so a provider set on one thread is seen by others; null until set.
     */
    public static volatile StorageProvider instance;

    private DefaultStorage() {
    }
}
