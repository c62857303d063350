/*
 * Contract for testing a character sequence against a match context, with a strict flag.
 */
package exam.support;

public interface CharSequenceFilter {
    boolean matches(CharSequence sequence, MatchContext decoder, boolean strict);
}
