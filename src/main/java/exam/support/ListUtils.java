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
}
