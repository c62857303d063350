package exam.support;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

/**
 * Base class for immutable collections; all mutating operations throw
 * {@link UnsupportedOperationException}.
 */
abstract public class ImmutableCollection<E>
    extends AbstractCollection<E>
    implements Serializable
{
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final Object[] toArray() {
        // The zero-length array is always too short unless empty, so a fresh array of exactly
        // size() elements comes back.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> T[] toArray(T[] other) {
        Objects.requireNonNull(other);
        int size = size();
        if (other.length < size) {
            Object[] internal = internalArray();
            if (internal != null) {
                // A backed collection answers a too-short array by copying its backing range,
                // using the caller's array type; copyIntoArray is then skipped.
                return (T[]) Arrays.copyOfRange(internal,
                    internalArrayStart(), internalArrayEnd(), other.getClass());
            }
            // Using the caller's component type keeps the result a true T[], so a String[0]
            // argument yields a String[size].
            other = (T[]) Array.newInstance(other.getClass().getComponentType(), size);
        } else if (other.length > size) {
            // Per the Collection.toArray contract, a larger array gets null right after the last
            // element. For example, size 3 into length 5 sets index 3 to null.
            other[size] = null;
        }
        copyIntoArray(other, 0);
        return other;
    }

    /**
     * If this collection is backed by an array, returns that array;
     * otherwise returns null.
     */
    public abstract Object[] internalArray();

    /**
     * If {@code internalArray()} is non-null, returns the position
     * in that array at which the elements of this collection start.
     */
    abstract int internalArrayStart();

    /**
     * If {@code internalArray()} is non-null, returns the position
     * in that array immediately following the elements of this collection.
     */
    abstract int internalArrayEnd();

    @Override
    @Deprecated
    public final boolean add(E e) {
        // The mutators are final, so no subclass can make the collection mutable again.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Copies the contents of this immutable collection into the specified
     * array at the specified offset.
     */
    public abstract int copyIntoArray(Object[] dst, int offset);

}
