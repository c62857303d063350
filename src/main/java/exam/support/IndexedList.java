/*
 * Base for immutable lists that subclasses read by index. The iterator walks get(0) up to
 * size()-1, and it reads size() again on each step.
 */
package exam.support;

/**
 * An immutable list read by index; iteration walks the indexes in order.
 */
public abstract class IndexedList<E> extends CollectionView<E> {
    public abstract E get(int index);

    @Override
    public UnmodifiableIterator<E> iterator() {
        return new UnmodifiableIterator<E>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size();
            }

            @Override
            public E next() {
                // Past the last index this throws NoSuchElementException instead of calling get
                // with an index that is out of range.
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(index++);
            }
        };
    }
}
