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
}
