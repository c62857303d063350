package exam.support;

/**
 * A source of values by key.
 */
public interface Source<K, V> extends MemoryCache<K, V> {

    /** Callback of a source; {@link DefaultCallback} adds nothing to it. */
    interface Callback {
    }
}
