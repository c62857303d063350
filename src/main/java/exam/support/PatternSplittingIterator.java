/*
 * Finds separators for a splitter by running a regex matcher from a given offset; separatorStart
 * returns -1 once no match remains.
 */
package exam.support;

import java.util.regex.Matcher;

/**
 * Splits at each match of a pattern.
 */
public final class PatternSplittingIterator extends AbstractIterator {
    public final PatternSplitStrategy strategy;
    public final Matcher matcher;

    public PatternSplittingIterator(PatternSplitStrategy strategy, Splitter splitter, CharSequence sequence, Matcher matcher) {
        super(splitter, sequence);
        this.strategy = strategy;
        this.matcher = matcher;
    }

    @Override
    public int separatorStart(int start) {
        return matcher.find(start) ? matcher.start() : -1;
    }

    @Override
    public int separatorEnd(int separatorPosition) {
        // Ignores its argument and reads the matcher's last match, so it is only valid right after
        // separatorStart has found one.
        return matcher.end();
    }
}
