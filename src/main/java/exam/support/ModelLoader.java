package exam.support;

/**
 * Turns a model into a fetcher for its data at the given size; null when the model can't be handled.
 */
public interface ModelLoader<T, Y> {
    DataFetcher<Y> buildFetcher(T model, int width, int height);
}
