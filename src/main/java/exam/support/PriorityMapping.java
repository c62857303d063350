package exam.support;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {

  /**
   * Reverse lookup is built from VALUE_MAP in the static block, so the two maps always hold the
   * same pairs.
   */
  public static SparseArray<Priority> PRIORITY_TO_VALUE = new SparseArray<Priority>();
  public static HashMap<Priority, Integer> VALUE_MAP = new HashMap<Priority, Integer>();

  static {
    VALUE_MAP.put(Priority.DEFAULT, 0);
    VALUE_MAP.put(Priority.VERY_LOW, 1);
    VALUE_MAP.put(Priority.HIGHEST, 2);

    for (Priority p : VALUE_MAP.keySet()) {
      PRIORITY_TO_VALUE.append(VALUE_MAP.get(p), p);
    }
  }

  /**
   * Any Priority not put in VALUE_MAP throws here.
   */
  public static int toValue(Priority priority) {
    Integer value = VALUE_MAP.get(priority);
    if (value != null) {
      return value;
    }

    throw new IllegalStateException(
        "PriorityMapping is missing known Priority value " + priority);
  }

  /**
   * Only values 0, 1 and 2 resolve; any other value throws.
   */
  public static Priority fromValue(int priorityValue) {
    Priority priority = PRIORITY_TO_VALUE.get(priorityValue);

    if (priority != null) {
      return priority;
    }

    throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
  }
}
