package exam.support;

/**
 * The response a {@link RequestHandler} gives for a request.
 */
public interface ResponseInfo {
}
