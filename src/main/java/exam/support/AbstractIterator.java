package exam.support;

/**
 * Walks the pieces of a text between the separators that subclasses find.
 */
public abstract class AbstractIterator extends com.google.common.collect.AbstractIterator<String> {
    public final CharSequence sequence;
    public int offset;

    public AbstractIterator(Splitter splitter, CharSequence sequence) {
        this.sequence = sequence;
    }

    /** Index of the next separator at or after start, or -1 if none is left. */
    public abstract int separatorStart(int start);

    /** Index just after the separator found at separatorPosition. */
    public abstract int separatorEnd(int separatorPosition);

    @Override
    protected String computeNext() {
        int nextStart = offset;
        while (offset != -1) {
            int start = nextStart;
            int end;
            int separatorPosition = separatorStart(offset);
            if (separatorPosition == -1) {
                end = sequence.length();
                offset = -1;
            } else {
                end = separatorPosition;
                offset = separatorEnd(separatorPosition);
            }
            if (offset == nextStart) {
                // An empty separator right at the start: look again one character further.
                offset++;
                if (offset > sequence.length()) {
                    offset = -1;
                }
                continue;
            }
            return sequence.subSequence(start, end).toString();
        }
        return endOfData();
    }
}
