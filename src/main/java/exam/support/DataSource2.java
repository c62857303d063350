package exam.support;

/**
 * A data source slot of a CacheKey; slots are compared with equals.
 */
public interface DataSource2 {
}
