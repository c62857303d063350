package exam.support;

/**
 * The owner a {@link ForwardingSink} relays results for.
 */
public interface ResultRelay {
}
