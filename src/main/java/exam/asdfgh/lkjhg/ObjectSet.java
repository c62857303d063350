/*
 * Implements a hash set with open addressing and linear probing over a power-of-two array. Here
 * mask is the array length minus one. add and remove start at the mixed hash slot and step one
 * slot at a time, wrapping around, until they reach an equal element or an empty slot. Reaching
 * the threshold doubles the table. Removal shifts later cluster members back so no probe chain is
 * broken. Null elements fail on hashCode.
 */
package exam.asdfgh.lkjhg;

public final class ObjectSet<T> {
    
    /**
     * Returns the live backing array, not a copy.
     */
    public Object[] getTable() {
        return table;
    }
    /**
     * Removes the element at the given slot and moves the following elements
     * of the same cluster back into the freed slots.
     *
     * @param last  position of the removed element
     * @param table table with elements
     * @param mask  table mask
     * @return always true
     */
    public boolean shiftKeys(int last, T[] table, final int mask) {
        --size;
        int pos;
        int slot;
        while (true) {
            pos = (last + 1) & mask;
            while (true) {
                final T key = table[pos];
                if (key == null) {
                    table[last] = null;
                    return true;
                }
                slot = mix(key.hashCode()) & mask;
                // The key at pos may move back into last only if its home slot does not lie
                // cyclically in (last, pos]. For example, last 3, pos 5: home 2 moves, but home 4
                // stays.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    table[last] = key;
                    break;
                }
                pos = (pos + 1) & mask;
            }
            last = pos;
        }
    }
    public boolean add(final T element) {
        final T[] table = this.table;
        int mask = this.mask;
        int idx = mix(element.hashCode()) & mask;
        T key = table[idx];
        if (key != null) {
            if (key.equals(element)) return false;
            while (true) {
                idx = (idx + 1) & mask;
                key = table[idx];
                if (key == null) break;
                if (key.equals(element)) return false;
            }
        }
        table[idx] = element;
        // With the default 16 slots and 0.75, adding the 12th element doubles the table to 32.
        if (++size >= threshold) rehash();
        return true;
    }
    public void rehash() {
        final T[] table = this.table;
        final int newCapacity = table.length << 1;
        final int mask = newCapacity - 1;
        final T[] newTable = (T[]) new Object[newCapacity];
        // Walks the old table from its end, counting down size elements and skipping empty slots.
        int i = size;
        int j = table.length;
        int pos;
        while (i-- != 0) {
            T key;
            do {
                key = table[--j];
            } while (key == null);
            pos = mix(key.hashCode()) & mask;
            if (newTable[pos] != null) {
                do pos = (pos + 1) & mask;
                while (newTable[pos] != null);
            }
            newTable[pos] = table[j];
        }
        this.mask = mask;
        // Threshold is recomputed from the new capacity, e.g. 32 * 0.75 = 24.
        threshold = (int) (newCapacity * loadFactor);
        this.table = newTable;
    }
    public boolean remove(final T element) {
        final T[] table = this.table;
        final int mask = this.mask;
        int idx = mix(element.hashCode()) & mask;
        T key = table[idx];
        if (key == null) return false;
        if (key.equals(element)) return shiftKeys(idx, table, mask);
        while (true) {
            idx = (idx + 1) & mask;
            key = table[idx];
            if (key == null) return false;
            if (key.equals(element)) return shiftKeys(idx, table, mask);
        }
    }
    public ObjectSet(int expected, float loadFactor) {
        {
            this.loadFactor = loadFactor;
            final int minCapacity = HashSizes.tableSizeFor(expected);
            // Masking works as a modulo only when minCapacity is a power of two.
            mask = minCapacity - 1;
            threshold = (int) (minCapacity * loadFactor);
            table = (T[]) new Object[minCapacity];
        }
    }
    public int size;
    public final float loadFactor;
    public int mask;
    public int threshold;
    public T[] table;
    public ObjectSet() {
        this(0x10, 0.75f);
    }

    /** Scrambles a hash code so that nearby values spread over the table. */
    public static int mix(int hash) {
        // Mixing the high half into the low bits lets the mask, which keeps only low bits, still
        // depend on the whole hash.
        int scrambled = hash * -1640531527;
        return scrambled ^ scrambled >>> 16;
    }
}
