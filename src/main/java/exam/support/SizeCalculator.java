package exam.support;

/**
 * Gives the size an entry counts for in a size-bounded cache.
 */
public interface SizeCalculator<V> {
    /**
     * The cache bound is counted in these units, not in the number of entries.
     */
    int sizeOf(V value);
}
