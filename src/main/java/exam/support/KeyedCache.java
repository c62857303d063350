/*
 * An LRU map with synchronized get, put and putIfAbsent. The map orders entries by access and
 * drops the eldest whenever a put leaves more than maxEntries.
 */
package exam.support;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that keeps at most maxEntries entries; the least recently used one goes first. */
public class KeyedCache<K, V> {
    public final int maxEntries;
    public final LinkedHashMap<K, V> map;

    public KeyedCache(int initialEntries, final int maxEntries) {
        this.maxEntries = maxEntries;
        // The true argument makes reads move an entry to the end, so eviction removes the least
        // recently read or written entry, not the oldest one inserted.
        this.map = new LinkedHashMap<K, V>(initialEntries, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // With maxEntries 2, putting a third key evicts whichever of the other two was
                // touched longest ago.
                return size() > maxEntries;
            }
        };
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    public synchronized V putIfAbsent(K key, V value) {
        V old = map.get(key);
        // Returns the existing value when there is one. Otherwise it stores the new value and
        // returns put's result, the previous mapping, which is null or a stored null.
        return old != null ? old : map.put(key, value);
    }
}
