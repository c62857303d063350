package exam.support;

import java.util.AbstractMap;

/**
 * An entry implementation with both a key and a value.
 */
public abstract class SimpleEntryBase<K,V> extends AbstractMap.SimpleImmutableEntry<K,V> {

    /**
     * Checks the key and value only after the superclass has stored them.
     */
    public SimpleEntryBase(K key, V value) {
        super(key, value);
        Checks.checkEntry(key, value);
    }

    /** Constructs an instance with the key and value from {@code entry}. */
    public SimpleEntryBase(SimpleEntryBase<K,V> entry) {
        // The copy constructor skips the entry check, since the source was checked when it was
        // built.
        super(entry.getKey(), entry.getValue());
    }

    public abstract SimpleEntryBase<K,V> copy();

    public static final class SimpleEntry<K,V> extends SimpleEntryBase<K,V>
    {
        public SimpleEntry(K key, V value) {
            super(key, value);
        }

        @Override
        public SimpleEntryBase<K,V> copy() {
            // copy returns null here and not a new entry.
            return null;
        }
    }
}
