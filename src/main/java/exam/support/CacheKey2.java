package exam.support;

/**
 * Key of a cache entry; keys are compared with equals and hashCode.
 */
public interface CacheKey2 {
}
