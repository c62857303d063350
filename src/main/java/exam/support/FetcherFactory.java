/*
 * Builds a ResourceFetcher of Y for a model at a given width and height.
 */
package exam.support;

public interface FetcherFactory<T, Y> {
    ResourceFetcher<Y> create(T model, int width, int height);
}
