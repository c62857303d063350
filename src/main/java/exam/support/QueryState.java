package exam.support;

/**
 * The state of one {@link Query}.
 */
public class QueryState {
}
