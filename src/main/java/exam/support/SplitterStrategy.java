/*
 * A split strategy that treats every character the matcher accepts as a separator. It leaves the
 * walk over the text to a DelimitedIterator.
 */
package exam.support;

import com.google.common.base.CharMatcher;
import java.util.Iterator;

/**
 * Splits at each character the matcher accepts.
 */
public final class SplitterStrategy implements SplitStrategy {
    public final CharMatcher separators;

    public SplitterStrategy(CharMatcher separators) {
        this.separators = separators;
    }

    @Override
    public Iterator split(Splitter splitter, CharSequence charSequence) {
        // A new iterator on each call, so separate splits never share a position.
        return new DelimitedIterator(this, splitter, charSequence);
    }
}
