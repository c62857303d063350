package exam.support;

/**
 * Receives the states of an image load; {@link ProgressImageView} declares the calls.
 */
public interface LoadListener {
}
