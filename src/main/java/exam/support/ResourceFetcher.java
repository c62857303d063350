package exam.support;

/**
 * Fetches the data of one resource, made by a {@link FetcherFactory}.
 */
public interface ResourceFetcher<T> {
}
