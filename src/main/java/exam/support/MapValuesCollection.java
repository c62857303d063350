/*
 * Read-only values view of an ImmutableMap: iteration, size and indexed access all go through the
 * map's entry set, so value order follows entry order.
 */
package exam.support;

import java.util.Map;

public final class MapValuesCollection<K, V> extends CollectionView<V> {
    public final ImmutableMap<K, V> map;

    public MapValuesCollection(ImmutableMap<K, V> immutableMap) {
        this.map = immutableMap;
    }

    @Override
    public final IndexedList<V> asList() {
        final IndexedList entries;
        // The entry set's list is fetched once per asList call; get(i) returns the value of entry
        // i, so indexes line up with the map's entry order.
        entries = map.entrySet().asList();
        return new DelegatingCollection<V>() {
            @Override
            public final CollectionView<V> delegate() {
                return MapValuesCollection.this;
            }

            @Override
            public final V get(int i) {
                return (V) ((Map.Entry) entries.get(i)).getValue();
            }
        };
    }

    @Override
    public final boolean contains(Object obj) {
        // null is never reported as contained; any other value is found by a linear scan over the
        // values iterator.
        return obj != null && Iterators.contains(iterator(), obj);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final UnmodifiableIterator<V> iterator() {
        return IteratorAdapter.valueIterator(this.map.entrySet().iterator());
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
