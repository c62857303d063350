/*
 * Splits text at matches of a stored regex by passing a fresh Matcher over the input, with the
 * splitter, to a PatternSplittingIterator.
 */
package exam.support;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternSplitStrategy implements SplitStrategy {
    public final Pattern strategy;

    public PatternSplitStrategy(Pattern strategy) {
        this.strategy = strategy;
    }

    @Override
    public final Iterator split(Splitter splitter, CharSequence charSequence) {
        // A new Matcher per call keeps separate splits from sharing match state.
        Matcher matcher = this.strategy.matcher(charSequence);
        return new PatternSplittingIterator(this, splitter, charSequence, matcher);
    }
}
