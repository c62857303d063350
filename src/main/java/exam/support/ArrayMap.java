/*
 * Implements a Map over one Object array in which entry i occupies slots 2i and 2i + 1, and keys
 * are found by a linear scan using equals. put overwrites an existing key in place or appends a
 * new one at the end, growing the array through ensureCapacity and allocArrays; removal shifts
 * later entries down by one. entrySet, EntryIterator and MapEntry are live views that address
 * entries by position, so a removal changes which entry a MapEntry sees. Some methods take an
 * entry index and others take a raw slot offset, which for a key is twice the index.
 */
package exam.support;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class ArrayMap<K, V> extends AbstractMap<K, V> implements Cloneable {
    // keys at even indices, each value right after its key
    public Object[] array;

    /**
     * Counts entries, not array slots: live keys and values fill slots 0 through 2 * size - 1.
     */
    public int size;

    public static <K, V> ArrayMap<K, V> create() {
        return new ArrayMap<>();
    }

    /**
     * Takes a raw slot number, not an entry index, and turns any negative slot into null. This
     * lets get map a missing key (slot -2, plus 1) to null without a separate check.
     */
    public final V rawValueAt(int index) {
        if (index < 0)
            return null;
        else
            return (V)this.array[index];
    }

    /**
     * cap is an array length in slots. The current array is kept when it already has that length
     * and holds entries; otherwise a fresh array is allocated and the 2 * size live slots are
     * copied, so cap must be at least 2 * size. A cap of 0 drops the array.
     */
    public final void allocArrays(int cap) {
        if (cap == 0) {
            this.array = null;
        } else {
            int size = this.size;
            Object[] oldArray = this.array;
            if (size != 0 && cap == oldArray.length)
                return;
            Object[] newArray = this.array = new Object[cap];
            if (size != 0)
                System.arraycopy(oldArray, 0, newArray, 0, size << 1);
        }
    }

    /**
     * cap counts entries. Growth is to about one and a half times the current slot count, rounded
     * up to even, or to exactly 2 * cap if that is larger. Example: with 4 slots, cap 3 needs 6
     * slots; 4 / 2 * 3 + 1 = 7, which rounds to 8, and 8 exceeds 6, so 8 slots are allocated. A
     * negative cap throws.
     */
    public final void ensureCapacity(int cap) {
        if (cap >= 0) {
            Object[] array = this.array;
            int capacity = (array == null ? 0 : array.length);
            if (cap * 2 > capacity) {
                int size = capacity / 2 * 3 + 1;
                if (size % 2 != 0)
                    size++;
                allocArrays(
                        (size < cap * 2 ? cap * 2 : size)
                );
            }
            return;
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * index is a key slot and is not bounds-checked, so callers must already have made room for
     * index + 1.
     */
    public final void setKeyValueAt(int index, K key, V value) {
        this.array[index] = key;
        this.array[index + 1] = value;
    }

    /**
     * index counts entries. The array grows first, then the old value is read (null for a fresh
     * slot) and the pair is overwritten. size rises only when the write lands past the current
     * end.
     */
    public final V insertAt(int index, K key, V value) {
        if (index >= 0) {
            ensureCapacity(index + 1);
            int i = index * 2;
            V old = rawValueAt(i + 1);
            setKeyValueAt(i, key, value);
            if (index + 1 > this.size)
                this.size = index + 1;
            return old;
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * Halves the key slot, so an absent key's -2 becomes -1 through the arithmetic shift, which is
     * the not-found value put checks for.
     */
    public final int indexOf(K key) {
        return (indexOfKey(key)) >> 1;
    }

    // slot of the key in the array, or -2 when absent
    public final int indexOfKey(Object key) {
        int last = this.size * 2;
        Object[] keys = this.array;
        // Visits key slots only, matching a null key by null and others by equals, so each lookup
        // costs time proportional to size.
        for (int i = 0; i < last; i += 2) {
            Object k = keys[i];
            if (key == null ? k == null : key.equals(k))
                return i;
        }
        return -2;
    }

    /**
     * An out-of-range index gives null rather than throwing, so a MapEntry whose index has fallen
     * past the end reads null.
     */
    public final K keyAt(int index) {
        if (index < 0 || index >= this.size)
            return null;
        else
            return (K)this.array[index << 1];
    }

    public final V valueAt(int index) {
        if (index < 0 || index >= this.size)
            return null;
        else
            return rawValueAt((index << 1) + 1);
    }

    /**
     * Unlike keyAt and valueAt, this throws on an out-of-range index; it returns the replaced
     * value.
     */
    public final V setValueAt(int index, V value) {
        int size = this.size;
        if (index >= 0 && index < size) {
            int i = index * 2 + 1;
            V old = rawValueAt(i);
            this.array[i] = value;
            return old;
        }
        throw new IndexOutOfBoundsException();
    }

    public final V removeEntryAt(int index) {
        return removeAt(index << 1);
    }

    /**
     * offset is a key slot, not an entry index. Every later pair shifts down two slots, then the
     * freed last pair is nulled so it holds no reference. Example: with size 3 and offset 2, slots
     * 4 and 5 move to 2 and 3, and then 4 and 5 are cleared. A negative or out-of-range offset,
     * including the -2 for a missing key, returns null and changes nothing.
     */
    public final V removeAt(int offset) {
        int oldSize = this.size * 2;
        if (offset >= 0 && offset < oldSize) {
            V old = rawValueAt(offset + 1);
            int n = oldSize - offset - 2;
            if (n != 0)
                System.arraycopy(this.array, offset + 2, this.array, offset, n);
            this.size--;
            oldSize -= 2;
            setKeyValueAt(oldSize, null, null);
            return old;
        }
        return null;
    }

    @Override
    public final V put(K key, V value) {
        // A new key is appended at index size, so entries stay in insertion order.
        int index = indexOf(key);
        if (index == -1)
            index = this.size;
        return insertAt(index, key, value);
    }

    @Override
    public final boolean containsKey(Object key) {
        return (-2 != indexOfKey(key));
    }

    @Override
    public final V get(Object key) {
        return rawValueAt(indexOfKey(key) + 1);
    }

    @Override
    public final boolean containsValue(Object value) {
        int last = this.size * 2;
        Object[] array = this.array;
        // Starts at slot 1 and steps by two, so only value slots are checked.
        for (int i = 1; i < last; i += 2) {
            Object another = array[i];
            if (value == null) {
                if (another == null) {
                    return true;
                }
            } else if (value.equals(another))
                return true;
        }
        return false;
    }

    @Override
    public final V remove(Object key) {
        int index = indexOfKey(key);
        return removeAt(index);
    }

    /**
     * Walks entries by position over the live map, with no check for concurrent changes.
     */
    public final class EntryIterator implements Iterator<Map.Entry<K, V>> {
        public int position = 0;

        /**
         * True right after a remove, which blocks a second remove until next runs again.
         */
        public boolean canRemove = false;

        @Override
        public boolean hasNext() {
            return this.position < ArrayMap.this.size;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (this.position != ArrayMap.this.size) {
                int off = this.position++;
                this.canRemove = false;
                return new MapEntry(off);
            }
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            // Removing entry position - 1 shifts the following entries down, so position steps
            // back and the next call lands on the entry that moved into that slot. A call before
            // any next throws IllegalArgumentException.
            int index = this.position - 1;
            if (!this.canRemove && index >= 0) {
                ArrayMap.this.removeEntryAt(index);
                this.position = index;
                this.canRemove = true;
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    @Override
    public ArrayMap<K, V> clone() {
        try {
            // super.clone copies size and the array reference. The array is then replaced by a
            // copy so later puts and removes stay separate, while keys and values themselves are
            // shared.
            ArrayMap<K, V> clone = (ArrayMap<K, V>) super.clone();
            Object[] array = this.array;
            if (array != null) {
                int length = array.length;
                clone.array = new Object[length];
                System.arraycopy(array, 0, clone.array, 0, length);
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public int size() {
            return ArrayMap.this.size;
        }
    }

    /**
     * Refers to a position, not a key: after earlier entries are removed, it reads and writes
     * whatever entry now sits at that index.
     */
    public final class MapEntry implements Map.Entry<K, V> {
        public int index;

        public MapEntry(int index) {
            this.index = index;
        }

        @Override
        public K getKey() {
            return ArrayMap.this.keyAt(this.index);
        }

        @Override
        public V getValue() {
            return ArrayMap.this.valueAt(this.index);
        }

        @Override
        public V setValue(V object) {
            return ArrayMap.this.setValueAt(this.index, object);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof Map.Entry))
                return false;
            Map.Entry<?,?> entry = (Map.Entry<?, ?>)o;
            return (androidx.core.util.ObjectsCompat.equals(getKey(), entry.getKey()) && androidx.core.util.ObjectsCompat.equals(getValue(), entry.getValue()));
        }

        @Override
        public int hashCode() {
            K key = getKey();
            V value = getValue();
            // Key hash XOR value hash, with null counting as 0, as Map.Entry specifies.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // Returns a new view on each call; its size and iterator read the map's current state.
        return new EntrySet();
    }

    @Override
    public void clear() {
        // Dropping the array as well means the next put allocates again from zero capacity.
        this.size = 0;
        this.array = null;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
