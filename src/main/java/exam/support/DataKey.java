package exam.support;

/**
 * The key a CacheKey was built for.
 */
public interface DataKey {
}
