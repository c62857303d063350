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
        // dst must have room for size() slots from offset on; a short array throws
        // ArrayIndexOutOfBoundsException, and the elements already copied stay written.
        for (E e : this) {
            dst[offset++] = e;
        }
        return offset;
    }

    /**
     * A list of the elements in iteration order.
     */
    @SuppressWarnings("unchecked")
    public IndexedList<E> asList() {
        // The elements are copied once here, so the list is a snapshot in iteration order and
        // never reads this collection again.
        final Object[] elements = toArray();
        return new IndexedList<E>() {
            @Override
            public E get(int index) {
                return (E) elements[index];
            }

            @Override
            public int size() {
                return elements.length;
            }

            @Override
            public boolean isPartialView() {
                return true;
            }
        };
    }

    public static class Builder {
        /**
         * A capacity of at least minCapacity, grown by half of oldCapacity at a time.
         */
        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            // A negative minCapacity means the requested size overflowed int.
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            // Grows by half plus one. For example, oldCapacity 10 gives 16.
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                // Rounds up to a power of two at least minCapacity. For example, 20 gives
                // highestOneBit(19) = 16, doubled to 32, and 16 gives 16.
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            // Growth past int range wraps negative and is clamped to MAX_VALUE.
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
    }
}
