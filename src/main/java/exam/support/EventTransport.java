package exam.support;

/**
 * A transport that events of type T are handed to for upload.
 */
public interface EventTransport<T> {
}
