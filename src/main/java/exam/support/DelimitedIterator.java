/*
 * Splitting iterator whose separator is any single character matched by the strategy's
 * CharMatcher. The base iterator asks separatorStart for the next match and separatorEnd for where
 * the following piece begins.
 */
package exam.support;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;

public final class DelimitedIterator extends AbstractIterator {
    public final SplitterStrategy splitter;

    public DelimitedIterator(SplitterStrategy splitter, Splitter splitterInstance, CharSequence sequence) {
        super(splitterInstance, sequence);
        this.splitter = splitter;
    }

    @Override
    public final int separatorStart(int start) {
        CharMatcher separators = this.splitter.separators;
        CharSequence toSplit = this.sequence;
        int length = toSplit.length();
        // start may equal length, because checkPositionIndex accepts 0 through length; the loop
        // then does not run and -1 means no separator is left.
        Preconditions.checkPositionIndex(start, length, "index");
        for (int i = start; i < length; i++) {
            if (separators.matches(toSplit.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int separatorEnd(int separatorPosition) {
        // Each separator is exactly one character. For "a,b", the comma at 1 gives an end of 2, so
        // the next piece starts at "b".
        return separatorPosition + 1;
    }
}
