/*
 * Iterates over nothing; every call returns the same shared empty iterator.
 */
package exam.support;

import java.util.Iterator;

/**
 * Iterable over no elements.
 */
public final class EmptyIterable implements Iterable {
    @Override
    public Iterator iterator() {
        return EmptyIterators.EMPTY_ITERATOR;
    }
}
