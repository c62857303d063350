package exam.support;

/**
 * Shared empty arrays and the hash search of the array-backed maps.
 */
public final class ArrayHelpers {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /** Index of value among the first size sorted entries, or the bitwise complement of its insertion point. */
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps mid correct even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // ~lo is always negative, so a miss never looks like an index. For [5, 7] and 6 the
        // insertion point is 1, which gives -2.
        return ~lo;
    }
}
