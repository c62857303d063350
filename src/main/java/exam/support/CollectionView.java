package exam.support;

import java.util.AbstractCollection;

/**
 * An immutable collection; its iterator cannot remove.
 */
public abstract class CollectionView<E> extends AbstractCollection<E> {
    @Override
    public abstract UnmodifiableIterator<E> iterator();

    /**
     * True when this collection is a view of a larger one (so copies should not share it).
     */
    public abstract boolean isPartialView();

    /**
     * Copies the elements into dst starting at offset and returns the index after the last one.
     */
    public int copyInto(Object[] dst, int offset) {
        for (E e : this) {
            dst[offset++] = e;
        }
        return offset;
    }
}
