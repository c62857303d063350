/*
 * Maps Priority2 values to small integers and back, using a HashMap and a SparseArray that a
 * static block fills from it.
 */
package exam.support;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {

  public static SparseArray<Priority2> PRIORITY_TO_VALUE = new SparseArray<Priority2>();
  public static HashMap<Priority2, Integer> VALUE_MAP = new HashMap<Priority2, Integer>();

  static {
    VALUE_MAP.put(Priority2.DEFAULT, 0);
    VALUE_MAP.put(Priority2.VERY_LOW, 1);
    VALUE_MAP.put(Priority2.HIGHEST, 2);

    // Builds the reverse table from the forward one so the two stay consistent; for example,
    // HIGHEST maps to 2 and 2 maps back to HIGHEST.
    for (Priority2 p : VALUE_MAP.keySet()) {
      PRIORITY_TO_VALUE.append(VALUE_MAP.get(p), p);
    }
  }

  /**
   * Throws IllegalStateException for any priority not in the table, including null.
   */
  public static int toValue(Priority2 priority) {
    Integer value = VALUE_MAP.get(priority);
    if (value != null) {
      return value;
    }

    throw new IllegalStateException(
        "PriorityMapping is missing known Priority value " + priority);
  }

  /**
   * Only 0, 1 and 2 resolve; any other value throws IllegalArgumentException.
   */
  public static Priority2 fromValue(int priorityValue) {
    Priority2 priority = PRIORITY_TO_VALUE.get(priorityValue);

    if (priority != null) {
      return priority;
    }

    throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
  }
}
