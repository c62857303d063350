/*
 * Small iterator helpers: an iterator over a single value, and a membership search that works
 * through an iterator.
 */
package exam.support;

/**
 * Iterator helpers.
 */
public final class Iterators {
    private Iterators() {
    }

    public static <T> UnmodifiableIterator<T> singletonIterator(final T value) {
        return new UnmodifiableIterator<T>() {
            // Starts false; the first next sets it, so the value is returned exactly once and a
            // second next throws.
            boolean done;

            @Override
            public boolean hasNext() {
                return !done;
            }

            @Override
            public T next() {
                if (done) {
                    throw new java.util.NoSuchElementException();
                }
                done = true;
                return value;
            }
        };
    }

    /**
     * Consumes the iterator up to the first match, or to the end when nothing matches.
     */
    public static boolean contains(java.util.Iterator<?> iterator, Object element) {
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // A null element matches only a null entry; otherwise equals decides, and a null entry
            // is passed to it without trouble.
            if (element == null ? next == null : element.equals(next)) {
                return true;
            }
        }
        return false;
    }
}
