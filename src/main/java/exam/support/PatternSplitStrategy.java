package exam.support;

import java.util.Iterator;

public final class PatternSplitStrategy implements SplitStrategy {
    public final SeparatorPattern strategy;

    public PatternSplitStrategy(SeparatorPattern strategy) {
        this.strategy = strategy;
    }

    @Override
    public final Iterator split(TextSplitter splitter, CharSequence charSequence) {
        // Each call builds a fresh matcher over the given text, so iterators never share matcher
        // state.
        SeparatorMatcher matcher = this.strategy.matcher(charSequence);
        return new PatternSplittingIterator(this, splitter, charSequence, matcher);
    }
}
