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
    public Object[] array;
    public int[] hashes;
    public int size;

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
        if (hashes.length == 8) {
            synchronized (SimpleArrayMap.class) {
                if (cacheSize < 10) {
                    array[0] = cache;
                    array[1] = hashes;
                    // Clears slots 2 to 2*size-1. Slots past 2*size are already null, because
                    // removeAt clears the pair it vacates.
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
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
                    for (int i2 = (size << 1) - 1; i2 >= 2; i2--) {
                        array[i2] = null;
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
        if (capacity == 8) {
            synchronized (SimpleArrayMap.class) {
                Object[] objArr = cache;
                if (objArr != null) {
                    this.array = objArr;
                    cache = (Object[]) objArr[0];
                    this.hashes = (int[]) objArr[1];
                    objArr[1] = null;
                    objArr[0] = null;
                    cacheSize--;
                    return;
                }
            }
        } else if (capacity == 4) {
            synchronized (SimpleArrayMap.class) {
                Object[] objArr2 = baseCache;
                if (objArr2 != null) {
                    this.array = objArr2;
                    baseCache = (Object[]) objArr2[0];
                    this.hashes = (int[]) objArr2[1];
                    objArr2[1] = null;
                    objArr2[0] = null;
                    baseCacheSize--;
                    return;
                }
            }
        }
        this.hashes = new int[capacity];
        this.array = new Object[capacity << 1];
    }

    public V put(K key, V value) {
        int i;
        int indexOfNull;
        int i2 = this.size;
        if (key == null) {
            indexOfNull = indexOfNull();
            i = 0;
        } else {
            int hashCode = key.hashCode();
            i = hashCode;
            indexOfNull = indexOf(key, hashCode);
        }
        if (indexOfNull >= 0) {
            int i3 = (indexOfNull << 1) + 1;
            Object[] objArr = this.array;
            V v2 = (V) objArr[i3];
            objArr[i3] = value;
            return v2;
        }
        // A negative result is the bitwise complement of the insertion point, so -3 means insert
        // at index 2.
        int i4 = ~indexOfNull;
        int[] iArr = this.hashes;
        if (i2 >= iArr.length) {
            // Growth from full: sizes 0-3 give 4, 4-7 give 8, and from 8 up the size grows by
            // half, so 8 becomes 12 and 12 becomes 18.
            int i5 = 4;
            if (i2 >= 8) {
                i5 = (i2 >> 1) + i2;
            } else if (i2 >= 4) {
                i5 = 8;
            }
            Object[] objArr2 = this.array;
            allocArrays(i5);
            // Waiting on the pool lock leaves a gap in which another writer could change size.
            if (i2 != this.size) {
                throw new ConcurrentModificationException();
            }
            int[] iArr2 = this.hashes;
            if (iArr2.length > 0) {
                System.arraycopy(iArr, 0, iArr2, 0, iArr.length);
                System.arraycopy(objArr2, 0, this.array, 0, objArr2.length);
            }
            freeArrays(iArr, objArr2, i2);
        }
        // Shifts hashes and pairs one place right to open slot i4, which keeps hashes sorted.
        if (i4 < i2) {
            int[] iArr3 = this.hashes;
            System.arraycopy(iArr3, i4, iArr3, i4 + 1, i2 - i4);
            Object[] objArr3 = this.array;
            System.arraycopy(objArr3, i4 << 1, objArr3, (i4 + 1) << 1, (this.size - i4) << 1);
        }
        int i6 = this.size;
        if (i2 == i6) {
            int[] iArr4 = this.hashes;
            if (i4 < iArr4.length) {
                iArr4[i4] = i;
                Object[] objArr4 = this.array;
                int i7 = i4 << 1;
                objArr4[i7] = key;
                objArr4[i7 + 1] = value;
                this.size = i6 + 1;
                return null;
            }
        }
        throw new ConcurrentModificationException();
    }

    /**
     * A key mapped to null counts as absent, and its value is overwritten.
     */
    public V putIfAbsent(K key, V value) {
        V v2 = get(key);
        return v2 == null ? put(key, value) : v2;
    }

    public V remove(Object key) {
        int indexOfKey = indexOfKey(key);
        return indexOfKey >= 0 ? removeAt(indexOfKey) : null;
    }

    /**
     * index is not checked and must lie in 0..size-1.
     */
    public V removeAt(int index) {
        Object[] objArr = this.array;
        int i = index << 1;
        Object obj = objArr[i + 1];
        int i2 = this.size;
        int i3 = 0;
        // Removing the last entry returns the arrays to the pool and switches to the shared empty
        // arrays.
        if (i2 <= 1) {
            freeArrays(this.hashes, objArr, i2);
            this.hashes = ArrayHelpers.EMPTY_INTS;
            this.array = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            int i4 = i2 - 1;
            int[] iArr = this.hashes;
            // Shrinks when capacity is over 8 and the map is less than a third full. The new
            // capacity is the larger of 8 and 1.5 times the old size, so size 10 in capacity 32
            // becomes 15.
            if (iArr.length > 8 && i2 < iArr.length / 3) {
                int i5 = 8;
                if (i2 > 8) {
                    i5 = i2 + (i2 >> 1);
                }
                allocArrays(i5);
                if (i2 != this.size) {
                    throw new ConcurrentModificationException();
                }
                if (index > 0) {
                    System.arraycopy(iArr, 0, this.hashes, 0, index);
                    System.arraycopy(objArr, 0, this.array, 0, i);
                }
                if (index < i4) {
                    int i6 = index + 1;
                    int[] iArr2 = this.hashes;
                    int i7 = i4 - index;
                    System.arraycopy(iArr, i6, iArr2, index, i7);
                    System.arraycopy(objArr, i6 << 1, this.array, i, i7 << 1);
                }
            } else {
                if (index < i4) {
                    int i8 = index + 1;
                    int i9 = i4 - index;
                    System.arraycopy(iArr, i8, iArr, index, i9);
                    Object[] objArr2 = this.array;
                    System.arraycopy(objArr2, i8 << 1, objArr2, i, i9 << 1);
                }
                // Nulls the vacated last pair so freeArrays can treat slots past 2*size as already
                // clear.
                Object[] objArr3 = this.array;
                int i10 = i4 << 1;
                objArr3[i10] = null;
                objArr3[i10 + 1] = null;
            }
            i3 = i4;
        }
        if (i2 == this.size) {
            this.size = i3;
            return (V) obj;
        }
        throw new ConcurrentModificationException();
    }

    public V setValueAt(int index, V value) {
        int i = (index << 1) + 1;
        Object[] objArr = this.array;
        V v2 = (V) objArr[i];
        objArr[i] = value;
        return v2;
    }

    public boolean remove(Object key, Object value) {
        int indexOfKey = indexOfKey(key);
        if (indexOfKey >= 0) {
            V valueAt = valueAt(indexOfKey);
            // A null value matches only a null stored value; other values are compared with
            // equals.
            if (value == valueAt || (value != null && value.equals(valueAt))) {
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
            if (valueAt == oldValue || (oldValue != null && oldValue.equals(valueAt))) {
                setValueAt(indexOfKey, newValue);
                return true;
            }
        }
        return false;
    }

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
        int i = this.size;
        if (i > 0) {
            int[] iArr = this.hashes;
            Object[] objArr = this.array;
            this.hashes = ArrayHelpers.EMPTY_INTS;
            this.array = ArrayHelpers.EMPTY_OBJECTS;
            this.size = 0;
            freeArrays(iArr, objArr, i);
        }
        if (this.size > 0) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Capacity is the length of hashes. Requests of 4 or 8 may reuse pooled arrays.
     */
    public void ensureCapacity(int minimumCapacity) {
        int i2 = this.size;
        int[] iArr = this.hashes;
        if (iArr.length < minimumCapacity) {
            Object[] objArr = this.array;
            allocArrays(minimumCapacity);
            if (this.size > 0) {
                System.arraycopy(iArr, 0, this.hashes, 0, i2);
                System.arraycopy(objArr, 0, this.array, 0, i2 << 1);
            }
            freeArrays(iArr, objArr, i2);
        }
        if (this.size != i2) {
            throw new ConcurrentModificationException();
        }
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public int indexOfKey(Object key) {
        return key == null ? indexOfNull() : indexOf(key, key.hashCode());
    }

    public int indexOfValue(Object value) {
        int i = this.size * 2;
        Object[] objArr = this.array;
        if (value == null) {
            for (int i2 = 1; i2 < i; i2 += 2) {
                if (objArr[i2] == null) {
                    return i2 >> 1;
                }
            }
            return -1;
        }
        for (int i3 = 1; i3 < i; i3 += 2) {
            if (value.equals(objArr[i3])) {
                return i3 >> 1;
            }
        }
        return -1;
    }

    /**
     * A null key is stored with hash 0. Other keys can hash to 0 too, so the search scans the
     * whole run of zero hashes in both directions.
     */
    public int indexOfNull() {
        int i = this.size;
        if (i == 0) {
            return -1;
        }
        int binarySearch = binarySearch(this.hashes, i, 0);
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (this.array[binarySearch << 1] == null) {
            return binarySearch;
        }
        int i2 = binarySearch + 1;
        while (i2 < i && this.hashes[i2] == 0) {
            if (this.array[i2 << 1] == null) {
                return i2;
            }
            i2++;
        }
        for (int i3 = binarySearch - 1; i3 >= 0 && this.hashes[i3] == 0; i3--) {
            if (this.array[i3 << 1] == null) {
                return i3;
            }
        }
        // Points past the end of the equal-hash run, so a new null key is appended there.
        return ~i2;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public V get(Object key) {
        return getOrDefault(key, null);
    }

    public V getOrDefault(Object key, V defaultValue) {
        int indexOfKey = indexOfKey(key);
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
        int i = map.size;
        ensureCapacity(this.size + i);
        int i2 = this.size;
        if (i2 != 0) {
            for (int i3 = 0; i3 < i; i3++) {
                put(map.keyAt(i3), map.valueAt(i3));
            }
        } else if (i > 0) {
            System.arraycopy(map.hashes, 0, this.hashes, 0, i);
            System.arraycopy(map.array, 0, this.array, 0, i << 1);
            this.size = i;
        }
    }

    /**
     * key must not be null; use indexOfNull for a null key. A miss returns the complement of the
     * slot after the equal-hash run.
     */
    public int indexOf(Object key, int hash) {
        int i = this.size;
        if (i == 0) {
            return -1;
        }
        int binarySearch = binarySearch(this.hashes, i, hash);
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (key.equals(this.array[binarySearch << 1])) {
            return binarySearch;
        }
        int i2 = binarySearch + 1;
        while (i2 < i && this.hashes[i2] == hash) {
            if (key.equals(this.array[i2 << 1])) {
                return i2;
            }
            i2++;
        }
        for (int i3 = binarySearch - 1; i3 >= 0 && this.hashes[i3] == hash; i3--) {
            if (key.equals(this.array[i3 << 1])) {
                return i3;
            }
        }
        return ~i2;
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
            for (int i2 = 0; i2 < this.size; i2++) {
                try {
                    K keyAt2 = keyAt(i2);
                    V valueAt2 = valueAt(i2);
                    V v2 = (V) map.get(keyAt2);
                    if (valueAt2 == null) {
                        if (v2 != null || !map.containsKey(keyAt2)) {
                            return false;
                        }
                    } else if (!valueAt2.equals(v2)) {
                        return false;
                    }
                } catch (ClassCastException | NullPointerException unused2) {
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
        int[] iArr = this.hashes;
        Object[] objArr = this.array;
        int i = this.size;
        int i2 = 1;
        int i3 = 0;
        for (int i4 = 0; i4 < i; i4++) {
            i3 += iArr[i4] ^ (objArr[i2] == null ? 0 : objArr[i2].hashCode());
            i2 += 2;
        }
        return i3;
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
            allocArrays(capacity);
        }
        this.size = 0;
    }

    public SimpleArrayMap(SimpleArrayMap<K, V> map) {
        this();
        if (map != null) {
            putAll(map);
        }
    }
}
