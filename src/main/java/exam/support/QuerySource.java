package exam.support;

/**
 * The source a {@link Query} reads its items from.
 */
public interface QuerySource {
}
