package exam.support;

/** Base of everything that serializes values of type T. */
public abstract class ResponseFuture<T> {
}
