/*
 * Yields no elements: hasNext is always false and next always throws NoSuchElementException, as
 * the Iterator contract requires.
 */
package exam.support;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over no elements.
 */
public final class EmptyIterator implements Iterator {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
