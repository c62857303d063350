/*
 * Forwards every navigation call to a list iterator taken from the owner's backing list, starting
 * at startIndex. Any attempt to add, remove or set throws UnsupportedOperationException instead,
 * so walking this view never changes that list.
 */
package exam.support;

import java.util.ListIterator;

/**
 * A read-only {@link ListIterator} over the backing list of an {@link UnmodifiableStringList}.
 */
public final class StringListIteratorView implements ListIterator<String> {

    public final UnmodifiableStringList owner;
    public final int startIndex;
    public final ListIterator<String> delegate;

    public StringListIteratorView(UnmodifiableStringList owner, int startIndex) {
        this.owner = owner;
        this.startIndex = startIndex;
        // Per the List contract, a startIndex below zero or above the list's size throws
        // IndexOutOfBoundsException. A startIndex equal to the size starts at the end, where
        // hasNext is false.
        this.delegate = UnmodifiableStringList.backingList(owner).listIterator(startIndex);
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public final String next() {
        // At the end of the list, the delegate's NoSuchElementException passes through unchanged.
        return delegate.next();
    }

    @Override
    public final int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public final String previous() {
        return delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public final void add(String v) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String v) {
        throw new UnsupportedOperationException();
    }
}
