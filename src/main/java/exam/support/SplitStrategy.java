package exam.support;

import java.util.Iterator;

/**
 * Finds the separators of a {@link Splitter}: gives an iterator over the pieces of the text.
 */
public interface SplitStrategy {
    /**
     * The iterator is raw; Splitter hands it on as an iterator of strings.
     */
    Iterator split(Splitter splitter, CharSequence charSequence);
}
