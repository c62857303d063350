/*
 * Returns an iterator over the pieces between dots, built from this strategy, the splitter and the
 * sequence.
 */
package exam.support;

import java.util.Iterator;

/**
 * Splits at each '.' character.
 */
public final class DotSplitter implements SplitStrategy {
    @Override
    public Iterator split(Splitter splitter, CharSequence charSequence) {
        return new DotSplittingIterator(this, splitter, charSequence);
    }
}
