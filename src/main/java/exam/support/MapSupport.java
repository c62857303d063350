package exam.support;

import java.util.Iterator;
import java.util.Map;

/**
 * toString and equals of a map, the same for every map kind.
 */
public final class MapSupport {
  private MapSupport() {
  }

  /** Text as {k1=v1, k2=v2}. */
  public static String toStringImpl(Map<?, ?> map) {
    StringBuilder sb = new StringBuilder("{");
    Iterator<? extends Map.Entry<?, ?>> it = map.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<?, ?> entry = it.next();
      sb.append(entry.getKey()).append('=').append(entry.getValue());
      // The separator goes only between entries, so an empty map gives "{}".
      if (it.hasNext()) {
        sb.append(", ");
      }
    }
    return sb.append('}').toString();
  }

  /** Equal to any map with the same entries. */
  public static boolean equalsImpl(Map<?, ?> map, Object object) {
    // Entry sets are compared, so the result ignores map class and iteration order.
    return map == object
        || (object instanceof Map && map.entrySet().equals(((Map<?, ?>) object).entrySet()));
  }
}
