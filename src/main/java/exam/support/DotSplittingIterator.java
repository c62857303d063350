/*
 * Finds '.' separators for a splitting iterator. separatorStart scans forward from an index to the
 * next dot, and separatorEnd treats each separator as one character, so the next piece begins just
 * past the dot.
 */
package exam.support;

import com.google.common.base.Preconditions;

/** Splits the sequence at each '.' character. */
public final class DotSplittingIterator extends AbstractIterator {
    public final DotSplitter splitter;

    public DotSplittingIterator(DotSplitter splitter, Splitter strategy, CharSequence sequence) {
        super(strategy, sequence);
        this.splitter = splitter;
    }

    @Override
    public final int separatorEnd(int i) {
        return i + 1;
    }

    @Override
    public final int separatorStart(int i) {
        CharSequence charSequence = this.sequence;
        int length = charSequence.length();
        // An index equal to the length passes this check, skips the loop and returns -1, as does
        // any range with no dot.
        Preconditions.checkPositionIndex(i, length, "index");
        while (i < length) {
            if (charSequence.charAt(i) == '.') {
                return i;
            }
            i++;
        }
        return -1;
    }
}
