package exam.support;

/** Splits the sequence at each '.' character. */
public final class DotSplittingIterator extends AbstractSplittingIterator {
    public final DotSplitter splitter;

    public DotSplittingIterator(DotSplitter splitter, SplitStrategy strategy, CharSequence sequence) {
        super(strategy, sequence);
        this.splitter = splitter;
    }

    /**
     * Separator is one character wide, so the next piece starts right after it.
     */
    @Override
    public final int nextStart(int i) {
        return i + 1;
    }

    /**
     * Returns the index of the first '.' at or after i, or -1 if none is left. For example, "a.b"
     * from 0 gives 1.
     */
    @Override
    public final int findSeparator(int i) {
        CharSequence charSequence = this.sequence;
        int length = charSequence.length();
        // i may equal length, which returns -1 without reading a character.
        IndexChecks.checkPositionIndex(i, length, "index");
        while (i < length) {
            if (charSequence.charAt(i) == '.') {
                return i;
            }
            i++;
        }
        return -1;
    }
}
