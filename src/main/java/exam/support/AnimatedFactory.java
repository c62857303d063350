package exam.support;

/**
 * Makes what the pipeline needs to handle animated images.
 */
public interface AnimatedFactory {
    DataFetcher getDataFetcher();
}
