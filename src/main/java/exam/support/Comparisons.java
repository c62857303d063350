/*
 * Static helpers: a null check that throws NullPointerException carrying the given message, and
 * three-way long and int comparisons that return -1, 0 or 1.
 */
package exam.support;

public final class Comparisons {

  public static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }

    return obj;
  }

  public static int compareLongs(long first, long second) {
    // For example, compareLongs(3, 7) gives -1. No subtraction is done, so extreme values cannot
    // overflow.
    return (first < second) ? -1 : (first == second) ? 0 : 1;
  }

  public static int compareInts(int first, int second) {
    return (first < second) ? -1 : (first == second) ? 0 : 1;
  }

  public static final ValueComparator<Object, Object> OBJECT_COMPARATOR = new ObjectComparator();

  public static final class ObjectComparator implements ValueComparator<Object, Object> { }
}
