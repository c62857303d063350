package exam.support;

import java.util.Iterator;

/**
 * Splits text into pieces at the separators its strategy finds.
 */
public final class Splitter {
    public final SplitStrategy strategy;

    public Splitter(SplitStrategy strategy) {
        this.strategy = strategy;
    }

    public static Iterator<String> splitIterator(Splitter splitter, CharSequence sequence) {
        // Passes this splitter to its strategy; the raw iterator is returned unchecked.
        return splitter.strategy.split(splitter, sequence);
    }
}
