/*
 * Implements an immutable set holding exactly one element, with size, contains, iteration and
 * copying all fixed to that single value. The hash code is cached lazily in a mutable field, where
 * zero means not yet computed.
 */
package exam.support;

import java.util.Set;

public final class SingletonSet<E> extends ImmutableSet<E> {
    public final transient E value;
    public transient int hash;

    public SingletonSet(E element) {
        value = Preconditions2.checkNotNull(element);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> that = (Set<?>) object;
            // Equal to any Set, of whatever implementation, that has one element equal to value;
            // for example a HashSet containing only value matches.
            return that.size() == 1 && value.equals(that.iterator().next());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = hash;
        // Zero marks an empty cache; if value.hashCode() is itself zero, the hash is recomputed on
        // each call and hasHashCode stays false.
        if (h == 0) {
            h = value.hashCode();
            hash = h;
        }
        return h;
    }

    @Override
    public String toString() {
        String elementToString = value.toString();
        // Capacity is the element text plus two brackets, so "ab" becomes "[ab]" in four
        // characters.
        return new StringBuilder(elementToString.length() + 2).append('[').append(elementToString).append(']').toString();
    }

    /**
     * Unlike the other constructor, this one checks neither argument. The caller supplies a
     * cachedHash equal to element.hashCode(), or zero.
     */
    public SingletonSet(E element, int cachedHash) {
        value = element;
        hash = cachedHash;
    }

    @Override
    public boolean contains(Object object) {
        return value.equals(object);
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public boolean hasHashCode() {
        return hash != 0;
    }

    @Override
    public int copyInto(Object[] dst, int offset) {
        dst[offset] = value;
        // Returns the next free index, which is always offset + 1 for a single element.
        return offset + 1;
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        return Iterators.singletonIterator(value);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int size() {
        return 1;
    }
}
