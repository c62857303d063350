/*
 * Insertion-ordered map that can be frozen. clear, put, putAll, putAllFrom and remove call
 * checkMutable, which throws UnsupportedOperationException once makeImmutable has run. Keys and
 * values given to put and putAll first go through ByteUtils.requireObject. equals compares byte[]
 * values by content, and hashCode hashes them with ByteUtils.hashBytes. EMPTY is one shared frozen
 * instance.
 */
package exam.support;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ProtectedLinkedMap extends LinkedHashMap {
    public static final ProtectedLinkedMap EMPTY;
    /**
     * Both constructors set this to true, and within this class only makeImmutable changes it.
     */
    public boolean mutable;

    public ProtectedLinkedMap() {
        this.mutable = true;
    }

    public ProtectedLinkedMap(Map copyMap) {
        super(copyMap);
        this.mutable = true;
    }

    /**
     * Byte arrays go to ByteUtils.hashBytes because an array's own hashCode is identity-based.
     * LazyValue2 values are refused with UnsupportedOperationException, so hashCode fails if any
     * entry holds one.
     */
    public static int hashCodeOf(Object value) {
        if (value instanceof byte[]) {
            return ByteUtils.hashBytes((byte[]) value);
        } else if (value instanceof LazyValue2) {
            throw new UnsupportedOperationException();
        } else {
            return value.hashCode();
        }
    }

    public static ProtectedLinkedMap emptyMap() {
        return EMPTY;
    }

    @Override
    public final void clear() {
        this.checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns Collections.emptySet instead of the live view, so attempts to add
        // through it throw.
        return this.isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    // Byte array values are compared by content rather than by reference.
    @Override
    public final boolean equals(Object secondObject) {
        if (secondObject instanceof Map) {
            Map m = (Map) secondObject;
            if (this == m) {
                return true;
            } else if (this.size() != m.size()) {
                return false;
            } else {
                Iterator iterator = this.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (!m.containsKey(entry.getKey())) {
                        return false;
                    }

                    Object value = entry.getValue();
                    Object other = m.get(entry.getKey());
                    // Two byte[] values are compared with Arrays.equals. Any other pair, including
                    // a byte[] against a non-array, falls back to value.equals. Lookup is by key,
                    // so entry order does not affect the result.
                    boolean same = value instanceof byte[] && other instanceof byte[] ? Arrays.equals((byte[]) value, (byte[]) other) : value.equals(other);
                    if (!same) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 0;

        Map.Entry entry;
        // Sums key-hash XOR value-hash over all entries, so order is irrelevant. For example,
        // entries with hashes (3,5) and (2,2) give 6 + 0 = 6.
        for (Iterator iterator = this.entrySet().iterator(); iterator.hasNext(); result += hashCodeOf(entry.getKey()) ^ hashCodeOf(entry.getValue())) {
            entry = (Map.Entry) iterator.next();
        }

        return result;
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    public final void makeImmutable() {
        this.mutable = false;
    }

    public final ProtectedLinkedMap mutableCopy() {
        // The copy is mutable even when this map is frozen, and an empty source gets a fresh empty
        // map.
        return this.isEmpty() ? new ProtectedLinkedMap() : new ProtectedLinkedMap(this);
    }

    public final void putAllFrom(ProtectedLinkedMap from) {
        // Runs before the empty check, so a frozen map rejects the call even when from has no
        // entries.
        this.checkMutable();
        if (!from.isEmpty()) {
            this.putAll(from);
        }

    }

    @Override
    public final Object put(Object key, Object value) {
        this.checkMutable();
        ByteUtils.requireObject(key);
        ByteUtils.requireObject(value);
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        this.checkMutable();
        // Every key and value is passed to requireObject before super.putAll, so all checks finish
        // before any entry is inserted.
        Iterator iterator = map.keySet().iterator();

        while (iterator.hasNext()) {
            Object k = iterator.next();
            ByteUtils.requireObject(k);
            Object v = map.get(k);
            ByteUtils.requireObject(v);
        }

        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        this.checkMutable();
        return super.remove(key);
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    static {
        // Frozen right away, so the checked mutators throw when called on the shared instance.
        EMPTY = new ProtectedLinkedMap();
        EMPTY.makeImmutable();
    }
}
