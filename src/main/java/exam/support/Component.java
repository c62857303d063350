package exam.support;

/**
 * A stage that can stand in for a full image request with a smaller image (a thumbnail).
 */
public interface Component<T> extends Producer<T> {
}
