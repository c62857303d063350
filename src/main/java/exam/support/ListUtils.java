package exam.support;

import java.util.Arrays;
import java.util.List;

public class ListUtils {
  /**
   * Returns a fixed-size list backed by the array, so writes show through and add or remove
   * throws.
   */
  public static <T> List<T> asList(T[] items) {
    return Arrays.asList(items);
  }

  /** Appends every value; a null value throws and takes back the values this call added. */
  public static <T> void addAll(Iterable<T> values, List<? super T> list) {
    int size = list.size();
    for (T value : values) {
      if (value == null) {
        String message = "Element at index " + (list.size() - size) + " is null.";
        for (int i = list.size() - 1; i >= size; i--) {
          list.remove(i);
        }
        throw new NullPointerException(message);
      }
      list.add(value);
    }
  }
}
