package exam.support;

/**
 * A request given to a {@link RequestHandler}.
 */
public interface RequestInfo {
}
