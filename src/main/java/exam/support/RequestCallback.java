package exam.support;

/**
 * Callback set on a {@link RequestHandler}.
 */
public interface RequestCallback {
}
