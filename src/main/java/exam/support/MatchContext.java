package exam.support;

/**
 * State passed along while a {@link CharSequenceFilter} matches text.
 */
public interface MatchContext {
}
