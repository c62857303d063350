/*
 * Base for immutable sets whose equals and hashCode follow java.util.Set, so they compare equal to
 * any Set holding the same elements.
 */
package exam.support;

import java.util.Set;

/**
 * An immutable set.
 */
public abstract class ImmutableSet<E> extends CollectionView<E> implements Set<E> {
    /**
     * True when the hash code is already known without computing it.
     */
    public boolean hasHashCode() {
        return false;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set<?> that = (Set<?>) object;
        // Equal sizes plus containsAll mean the same elements: {a,b} against {a,b} passes, while
        // {a,b} against {a,b,c} fails on size before any lookup.
        return that.size() == size() && containsAll(that);
    }

    @Override
    public int hashCode() {
        // A sum of element hashes, with null counting as 0, does not depend on iteration order, as
        // the Set contract requires.
        int hash = 0;
        for (E e : this) {
            hash += e == null ? 0 : e.hashCode();
        }
        return hash;
    }
}
