package exam.support;

/**
 * An item of a {@link Query}, known by its key.
 */
public interface QueryItem {
    /**
     * The key that distinguishes this item within its query.
     */
    int getKey();
}
