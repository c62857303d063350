/*
 * Insertion-ordered map that keeps a running total of value sizes from the supplied
 * SizeCalculator, with null counting as zero; every method touching map or size is synchronized so
 * the two stay consistent.
 */
package exam.support;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class LruCache<K, V> {

    public final LinkedHashMap<K, V> map = new LinkedHashMap<>();
    public final SizeCalculator<V> sizer;
    /**
     * Equals the sum of sizeOf over current values, adjusted on each put and remove.
     */
    public int size = 0;

    public LruCache(SizeCalculator<V> sizeCalculator) {
        this.sizer = sizeCalculator;
    }

    // Removing first moves a re-inserted key to the end of the insertion order.
    public synchronized V put(K key, V value) {
        V oldValue = this.map.remove(key);
        // Subtracting the replaced value first keeps the total right on overwrite: size 10 with an
        // old value of size 3 and a new one of size 5 goes 10 to 7 to 12.
        this.size -= safeSizeOf(oldValue);
        this.map.put(key, value);
        this.size += safeSizeOf(value);
        return oldValue;
    }

    public synchronized V remove(K key) {
        V value = this.map.remove(key);
        int size = this.size;
        this.size = size - safeSizeOf(value);
        return value;
    }

    public synchronized V get(K key) {
        return this.map.get(key);
    }

    // First key in insertion order, or null when empty.
    public synchronized K oldestKey() {
        Iterator it;
        // The empty check matters because next() on an empty iterator would throw.
        it = this.map.isEmpty() ? null : this.map.keySet().iterator();
        return it == null ? null : (K) it.next();
    }

    public synchronized int count() {
        return this.map.size();
    }

    public synchronized int getSize() {
        return this.size;
    }

    public final int safeSizeOf(V value) {
        return value == null ? 0 : this.sizer.sizeOf(value);
    }
}
