/*
 * Maps keys to values with two parallel arrays instead of hash buckets: lookups binary-search the
 * sorted hash array, then scan the run of equal hashes for an equal key. indexOf and indexOfNull
 * return either the found index or the complement of an insertion point, which put uses directly.
 * put and removeAt shift entries to keep order, grow or shrink capacity, and go through
 * allocArrays and freeArrays, which reuse capacity-4 and capacity-8 arrays from two static pools.
 * Mutators save size first and throw ConcurrentModificationException if it has changed.
 */
package exam.support;

import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * Entries are kept sorted by key hash in hashes. Pairs sit in array, with the key at 2i and the
 * value at 2i+1, so array is twice the length of hashes. There is no locking; size checks after
 * each step throw ConcurrentModificationException when another writer is noticed.
 */
public class SimpleArrayMap<K, V> {
    /**
     * Shared pools of freed arrays, guarded by SimpleArrayMap.class. cache holds arrays of capacity 8
     * and baseCache holds capacity 4, at most 10 each. Slot 0 links to the next pooled array, and
     * slot 1 holds its hashes array.
     */
    public static int cacheSize = 0;
    public static Object[] cache = null;
    public static int baseCacheSize = 0;
    public static Object[] baseCache = null;
    /**
     * Slots past 2*size are spare and kept null, which freeArrays relies on.
     */
    public Object[] array;
    /**
     * Sorted ascending over 0..size-1, so equal hashes form one contiguous run; slots from size up
     * are spare.
     */
    public int[] hashes;
    public int size;

    /**
     * Starts on the shared zero-length arrays, so nothing is allocated until the first put.
     * freeArrays never pools these arrays because their length is 0.
     */
    public SimpleArrayMap() {
        this.hashes = ArrayHelpers.EMPTY_INTS;
        this.array = ArrayHelpers.EMPTY_OBJECTS;
        this.size = 0;
    }

    /**
     * Only capacities 8 and 4 are pooled; other sizes are left to the garbage collector. The copy
     * out of these arrays must finish before this call, because it overwrites slots 0 and 1.
     */
    public static void freeArrays(int[] hashes, Object[] array, int size) {
        // The test is on capacity, not on size: a capacity-8 map holding 3 entries still goes to
        // cache.
        if (hashes.length == 8) {
            synchronized (SimpleArrayMap.class) {
                // With 10 arrays already pooled, these are not pooled and are left for the garbage
                // collector.
                if (cacheSize < 10) {
                    array[0] = cache;
                    array[1] = hashes;
                    // Clears slots 2 to 2*size-1. Slots past 2*size are already null, because
                    // removeAt clears the pair it vacates.
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    // The freed array becomes the new head, so the pool is a stack linked through
                    // slot 0.
                    cache = array;
                    cacheSize++;
                }
            }
            return;
        }
        if (hashes.length == 4) {
            synchronized (SimpleArrayMap.class) {
                if (baseCacheSize < 10) {
                    array[0] = baseCache;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    baseCache = array;
                    baseCacheSize++;
                }
            }
        }
    }

    /**
     * An index out of range here means size and hashes disagree, so it is reported as a concurrent
     * change.
     */
    public static int binarySearch(int[] hashes, int size, int hash) {
        try {
            return ArrayHelpers.binarySearch(hashes, size, hash);
        } catch (ArrayIndexOutOfBoundsException unused) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Capacities 4 and 8 take the head of the matching pool and clear its link slots. Any other
     * capacity allocates new arrays.
     */
    private void allocArrays(int capacity) {
        // Pooled arrays of capacity 8 came from freeArrays with hashes of length 8, so the pair
        // array taken here has length 16.
        if (capacity == 8) {
            synchronized (SimpleArrayMap.class) {
                Object[] pooledArray = cache;
                if (pooledArray != null) {
                    this.array = pooledArray;
                    cache = (Object[]) pooledArray[0];
                    this.hashes = (int[]) pooledArray[1];
                    // Clearing the link and hashes slots leaves the taken array with no reference
                    // into the pool.
                    pooledArray[1] = null;
                    pooledArray[0] = null;
                    cacheSize--;
                    return;
                }
            }
        } else if (capacity == 4) {
            synchronized (SimpleArrayMap.class) {
                Object[] pooledArray = baseCache;
                if (pooledArray != null) {
                    this.array = pooledArray;
                    baseCache = (Object[]) pooledArray[0];
                    this.hashes = (int[]) pooledArray[1];
                    pooledArray[1] = null;
                    pooledArray[0] = null;
                    baseCacheSize--;
                    return;
                }
            }
        }
        // Reached when the capacity is not 4 or 8, or when the matching pool is empty.
        this.hashes = new int[capacity];
        this.array = new Object[capacity << 1];
    }

    public V put(K key, V value) {
        int hash;
        int index;
        // Saved so each later step can tell whether another writer changed size meanwhile.
        int oldSize = this.size;
        if (key == null) {
            index = indexOfNull();
            hash = 0;
        } else {
            int hashCode = key.hashCode();
            hash = hashCode;
            index = indexOf(key, hashCode);
        }
        if (index >= 0) {
            // Value slots are odd: index 3 gives slot 7.
            int valueIndex = (index << 1) + 1;
            Object[] array = this.array;
            V oldValue = (V) array[valueIndex];
            array[valueIndex] = value;
            return oldValue;
        }
        // A negative result is the bitwise complement of the insertion point, so -3 means insert
        // at index 2.
        int insertIndex = ~index;
        int[] oldHashes = this.hashes;
        // Full when size has reached capacity, which is the length of hashes.
        if (oldSize >= oldHashes.length) {
            // Growth from full: sizes 0-3 give 4, 4-7 give 8, and from 8 up the size grows by
            // half, so 8 becomes 12 and 12 becomes 18.
            int newCapacity = 4;
            if (oldSize >= 8) {
                // This is oldSize plus half of oldSize rounded down, so 9 gives 13.
                newCapacity = (oldSize >> 1) + oldSize;
            } else if (oldSize >= 4) {
                newCapacity = 8;
            }
            Object[] oldArray = this.array;
            allocArrays(newCapacity);
            // Waiting on the pool lock leaves a gap in which another writer could change size.
            if (oldSize != this.size) {
                throw new ConcurrentModificationException();
            }
            int[] newHashes = this.hashes;
            if (newHashes.length > 0) {
                // Copying the full old arrays keeps every entry at its index; the insertion shift
                // below then works on the new arrays.
                System.arraycopy(oldHashes, 0, newHashes, 0, oldHashes.length);
                System.arraycopy(oldArray, 0, this.array, 0, oldArray.length);
            }
            // oldSize tells freeArrays how many pairs to clear before pooling.
            freeArrays(oldHashes, oldArray, oldSize);
        }
        // Shifts hashes and pairs one place right to open slot insertIndex, which keeps hashes sorted.
        if (insertIndex < oldSize) {
            int[] hashes = this.hashes;
            // With size 3 and insertIndex 1, hashes 1..2 move to 2..3 and array slots 2..5 move to
            // 4..7.
            System.arraycopy(hashes, insertIndex, hashes, insertIndex + 1, oldSize - insertIndex);
            Object[] array = this.array;
            System.arraycopy(array, insertIndex << 1, array, (insertIndex + 1) << 1, (this.size - insertIndex) << 1);
        }
        int currentSize = this.size;
        // The write goes ahead only if no other writer changed size and the slot lies inside
        // hashes.
        if (oldSize == currentSize) {
            int[] hashes = this.hashes;
            if (insertIndex < hashes.length) {
                hashes[insertIndex] = hash;
                Object[] array = this.array;
                int keyIndex = insertIndex << 1;
                array[keyIndex] = key;
                array[keyIndex + 1] = value;
                // Size is raised only after the new pair is fully written.
                this.size = currentSize + 1;
                return null;
            }
        }
        throw new ConcurrentModificationException();
    }

    /**
     * A key mapped to null counts as absent, and its value is overwritten.
     */
    public V putIfAbsent(K key, V value) {
        // When the key is absent or holds null, this does two lookups: one in get and one in put.
        V existing = get(key);
        return existing == null ? put(key, value) : existing;
    }

    public V remove(Object key) {
        int indexOfKey = indexOfKey(key);
        // A missing key returns null, the same as a key mapped to null; containsKey tells the two
        // apart.
        return indexOfKey >= 0 ? removeAt(indexOfKey) : null;
    }

    /**
     * index is not checked and must lie in 0..size-1.
     */
    public V removeAt(int index) {
        Object[] oldArray = this.array;
        int keyIndex = index << 1;
        // Read before any shift or shrink moves or clears the pair.
        Object oldValue = oldArray[keyIndex + 1];
        // Compared with size at the end to catch a change made meanwhile.
        int oldSize = this.size;
        int newSize = 0;
        // Removing the last entry returns the arrays to the pool and switches to the shared empty
        // arrays.
        if (oldSize <= 1) {
            // With one entry left, its pair sits in slots 0 and 1, which freeArrays overwrites
            // with the link and the hashes. An oldSize of 1 therefore leaves nothing else to
            // clear.
            freeArrays(this.hashes, oldArray, oldSize);
            this.hashes = ArrayHelpers.EMPTY_INTS;
            this.array = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            int lastIndex = oldSize - 1;
            int[] oldHashes = this.hashes;
            // Shrinks when capacity is over 8 and the map is less than a third full. The new
            // capacity is the larger of 8 and 1.5 times the old size, so size 10 in capacity 32
            // becomes 15.
            if (oldHashes.length > 8 && oldSize < oldHashes.length / 3) {
                int newCapacity = 8;
                if (oldSize > 8) {
                    newCapacity = oldSize + (oldSize >> 1);
                }
                // The old arrays are not handed to freeArrays here; their capacity is over 8,
                // which freeArrays would not pool anyway.
                allocArrays(newCapacity);
                if (oldSize != this.size) {
                    throw new ConcurrentModificationException();
                }
                // Entries before index keep their places and entries after it move one left. For
                // size 5 and index 2, hashes 0..1 are copied, then hashes 3..4 land in 2..3.
                if (index > 0) {
                    System.arraycopy(oldHashes, 0, this.hashes, 0, index);
                    System.arraycopy(oldArray, 0, this.array, 0, keyIndex);
                }
                if (index < lastIndex) {
                    int nextIndex = index + 1;
                    int[] newHashes = this.hashes;
                    int moveCount = lastIndex - index;
                    System.arraycopy(oldHashes, nextIndex, newHashes, index, moveCount);
                    System.arraycopy(oldArray, nextIndex << 1, this.array, keyIndex, moveCount << 1);
                }
            } else {
                if (index < lastIndex) {
                    int nextIndex = index + 1;
                    int moveCount = lastIndex - index;
                    // Closes the gap in place by moving later entries one step left.
                    System.arraycopy(oldHashes, nextIndex, oldHashes, index, moveCount);
                    Object[] array = this.array;
                    System.arraycopy(array, nextIndex << 1, array, keyIndex, moveCount << 1);
                }
                // Nulls the vacated last pair so freeArrays can treat slots past 2*size as already
                // clear.
                Object[] array = this.array;
                int lastKeyIndex = lastIndex << 1;
                array[lastKeyIndex] = null;
                array[lastKeyIndex + 1] = null;
            }
            newSize = lastIndex;
        }
        // size is written only after the check, so a detected concurrent change leaves it
        // untouched.
        if (oldSize == this.size) {
            this.size = newSize;
            return (V) oldValue;
        }
        throw new ConcurrentModificationException();
    }

    /**
     * Only the value slot changes, so hash order is kept.
     */
    public V setValueAt(int index, V value) {
        int valueIndex = (index << 1) + 1;
        Object[] array = this.array;
        V oldValue = (V) array[valueIndex];
        array[valueIndex] = value;
        return oldValue;
    }

    public boolean remove(Object key, Object value) {
        int indexOfKey = indexOfKey(key);
        if (indexOfKey >= 0) {
            V valueAt = valueAt(indexOfKey);
            // A null value matches only a null stored value; other values are compared with
            // equals.
            if (value == valueAt || (value != null && value.equals(valueAt))) {
                // Removal may shrink or free the arrays, so indexes held across this call may
                // point to other entries.
                removeAt(indexOfKey);
                return true;
            }
        }
        return false;
    }

    public boolean replace(K key, V oldValue, V newValue) {
        int indexOfKey = indexOfKey(key);
        if (indexOfKey >= 0) {
            V valueAt = valueAt(indexOfKey);
            // Matching follows the same rule as remove(key, value): a null oldValue matches only a
            // stored null.
            if (valueAt == oldValue || (oldValue != null && oldValue.equals(valueAt))) {
                setValueAt(indexOfKey, newValue);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the previous value. Null comes back both for an absent key and for a key that held
     * null.
     */
    public V replace(K key, V value) {
        int indexOfKey = indexOfKey(key);
        if (indexOfKey >= 0) {
            return setValueAt(indexOfKey, value);
        }
        return null;
    }

    /**
     * The fields are reset before freeArrays, so the map never refers to arrays that are in the
     * pool.
     */
    public void clear() {
        int oldSize = this.size;
        if (oldSize > 0) {
            int[] oldHashes = this.hashes;
            Object[] oldArray = this.array;
            this.hashes = ArrayHelpers.EMPTY_INTS;
            this.array = ArrayHelpers.EMPTY_OBJECTS;
            this.size = 0;
            freeArrays(oldHashes, oldArray, oldSize);
        }
        // size is read again after freeArrays has released the pool lock, to catch a writer that
        // ran in between.
        if (this.size > 0) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Capacity is the length of hashes. Requests of 4 or 8 may reuse pooled arrays.
     */
    public void ensureCapacity(int minimumCapacity) {
        int oldSize = this.size;
        int[] oldHashes = this.hashes;
        // Capacity only grows here; a minimum at or below the current capacity changes nothing.
        // Sizes other than 4 and 8 are allocated exactly, so 5 gives hashes of length 5 and an
        // array of length 10.
        if (oldHashes.length < minimumCapacity) {
            Object[] oldArray = this.array;
            allocArrays(minimumCapacity);
            // Nothing is copied when the map is empty.
            if (this.size > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, oldSize);
                System.arraycopy(oldArray, 0, this.array, 0, oldSize << 1);
            }
            // Old arrays are pooled only after their entries have been copied out.
            freeArrays(oldHashes, oldArray, oldSize);
        }
        if (this.size != oldSize) {
            throw new ConcurrentModificationException();
        }
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public int indexOfKey(Object key) {
        // A null key cannot be hashed, so it takes the zero-hash path.
        return key == null ? indexOfNull() : indexOf(key, key.hashCode());
    }

    public int indexOfValue(Object value) {
        // Only value slots, the odd ones below 2*size, are scanned, in index order, so the first
        // match wins; i >> 1 turns slot 5 into index 2.
        int slotCount = this.size * 2;
        Object[] array = this.array;
        if (value == null) {
            for (int i = 1; i < slotCount; i += 2) {
                if (array[i] == null) {
                    return i >> 1;
                }
            }
            return -1;
        }
        for (int i = 1; i < slotCount; i += 2) {
            if (value.equals(array[i])) {
                return i >> 1;
            }
        }
        return -1;
    }

    /**
     * A null key is stored with hash 0. Other keys can hash to 0 too, so the search scans the
     * whole run of zero hashes in both directions.
     */
    public int indexOfNull() {
        int size = this.size;
        if (size == 0) {
            return -1;
        }
        // The search may land anywhere inside the run of zero hashes, so the code scans both ways.
        int binarySearch = binarySearch(this.hashes, size, 0);
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (this.array[binarySearch << 1] == null) {
            return binarySearch;
        }
        // Scans forward first; end is kept as the end of the run for the miss result.
        int end = binarySearch + 1;
        while (end < size && this.hashes[end] == 0) {
            if (this.array[end << 1] == null) {
                return end;
            }
            end++;
        }
        // Scans back over the part of the run before the search hit.
        for (int i = binarySearch - 1; i >= 0 && this.hashes[i] == 0; i--) {
            if (this.array[i << 1] == null) {
                return i;
            }
        }
        // Points past the end of the equal-hash run, so a new null key is appended there.
        return ~end;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public V get(Object key) {
        return getOrDefault(key, null);
    }

    public V getOrDefault(Object key, V defaultValue) {
        int indexOfKey = indexOfKey(key);
        // A negative miss result never indexes the array, so any miss returns defaultValue.
        return indexOfKey >= 0 ? (V) this.array[(indexOfKey << 1) + 1] : defaultValue;
    }

    public K keyAt(int index) {
        return (K) this.array[index << 1];
    }

    public V valueAt(int index) {
        return (V) this.array[(index << 1) + 1];
    }

    public boolean isEmpty() {
        return this.size <= 0;
    }

    /**
     * An empty target copies the source arrays directly, because they are already sorted.
     * Otherwise each entry goes through put so duplicates replace existing values.
     */
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        int count = map.size;
        // Reserves room for both maps before copying; when keys overlap, the capacity can exceed
        // what is used.
        ensureCapacity(this.size + count);
        int oldSize = this.size;
        if (oldSize != 0) {
            for (int i = 0; i < count; i++) {
                // Each entry is looked up, so this path costs a search per entry but keeps hashes
                // sorted across both maps.
                put(map.keyAt(i), map.valueAt(i));
            }
        } else if (count > 0) {
            System.arraycopy(map.hashes, 0, this.hashes, 0, count);
            System.arraycopy(map.array, 0, this.array, 0, count << 1);
            this.size = count;
        }
    }

    /**
     * key must not be null; use indexOfNull for a null key. A miss returns the complement of the
     * slot after the equal-hash run.
     */
    public int indexOf(Object key, int hash) {
        int size = this.size;
        if (size == 0) {
            return -1;
        }
        // Example: hashes [5, 7, 7, 7, 9] and a missing key with hash 7. The search lands in the
        // run of 7s, the forward scan stops with end 4, and the backward scan finds nothing. ~4 =
        // -5 is returned, so put inserts at index 4.
        int binarySearch = binarySearch(this.hashes, size, hash);
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (key.equals(this.array[binarySearch << 1])) {
            return binarySearch;
        }
        int end = binarySearch + 1;
        while (end < size && this.hashes[end] == hash) {
            if (key.equals(this.array[end << 1])) {
                return end;
            }
            end++;
        }
        for (int i = binarySearch - 1; i >= 0 && this.hashes[i] == hash; i--) {
            if (key.equals(this.array[i << 1])) {
                return i;
            }
        }
        return ~end;
    }

    public int size() {
        return this.size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares against another SimpleArrayMap or any Map. A null value matches only when the other
        // map contains the key with null. Exceptions from the other map's lookups count as not
        // equal.
        if (o instanceof SimpleArrayMap) {
            SimpleArrayMap simpleArrayMap = (SimpleArrayMap) o;
            // With equal sizes, finding every entry of this map in the other is enough, since
            // neither map can hold a key twice.
            if (size() != simpleArrayMap.size()) {
                return false;
            }
            for (int i = 0; i < this.size; i++) {
                try {
                    K keyAt = keyAt(i);
                    V valueAt = valueAt(i);
                    V v = (V) simpleArrayMap.get(keyAt);
                    if (valueAt == null) {
                        if (v != null || !simpleArrayMap.containsKey(keyAt)) {
                            return false;
                        }
                    } else if (!valueAt.equals(v)) {
                        return false;
                    }
                } catch (ClassCastException | NullPointerException unused) {
                    return false;
                }
            }
            return true;
        } else if (o instanceof Map) {
            Map map = (Map) o;
            if (size() != map.size()) {
                return false;
            }
            for (int i = 0; i < this.size; i++) {
                try {
                    K keyAt = keyAt(i);
                    V valueAt = valueAt(i);
                    V v = (V) map.get(keyAt);
                    if (valueAt == null) {
                        if (v != null || !map.containsKey(keyAt)) {
                            return false;
                        }
                    } else if (!valueAt.equals(v)) {
                        return false;
                    }
                } catch (ClassCastException | NullPointerException unused) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sums the key hash XOR the value hash, the same formula Map.hashCode uses. It reads stored
     * hashes, which are 0 for a null key.
     */
    @Override
    public int hashCode() {
        int[] hashes = this.hashes;
        Object[] array = this.array;
        int size = this.size;
        int valueIndex = 1;
        int result = 0;
        for (int i = 0; i < size; i++) {
            // For key hash 3 and value hash 5, the entry adds 3 ^ 5 = 6.
            result += hashes[i] ^ (array[valueIndex] == null ? 0 : array[valueIndex].hashCode());
            valueIndex += 2;
        }
        return result;
    }

    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            K keyAt = keyAt(i);
            // The check for self-reference stops a map that contains itself from recursing without
            // end.
            if (keyAt != this) {
                sb.append(keyAt);
            } else {
                sb.append("(this Map)");
            }
            sb.append('=');
            V valueAt = valueAt(i);
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * A capacity of 0 uses the shared empty arrays. Capacities 4 and 8 may take arrays from the
     * pool.
     */
    public SimpleArrayMap(int capacity) {
        if (capacity == 0) {
            this.hashes = ArrayHelpers.EMPTY_INTS;
            this.array = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            // Other capacities get new arrays of exactly capacity and twice capacity.
            allocArrays(capacity);
        }
        this.size = 0;
    }

    public SimpleArrayMap(SimpleArrayMap<K, V> map) {
        // this() leaves the map empty, so putAll takes its direct-copy path; a null map gives an
        // empty map.
        this();
        if (map != null) {
            putAll(map);
        }
    }
}
