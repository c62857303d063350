/*
 * Collection base that forwards contains, isPartialView, isEmpty and size to the CollectionView
 * from delegate().
 */
package exam.support;

public abstract class DelegatingCollection<E> extends ForwardingCollection<E> {
    /**
     * Called afresh by each forwarded query, so it must return a non-null view every time.
     */
    public abstract CollectionView<E> delegate();

    @Override
    public boolean contains(Object object) {
        return delegate().contains(object);
    }

    @Override
    public boolean isPartialView() {
        return delegate().isPartialView();
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public int size() {
        return delegate().size();
    }
}
