package exam.support;

import java.util.EnumMap;
import java.util.Map;

/**
 * Immutable copies of enum-keyed maps, their entries in the order of the enum constants.
 */
public final class ImmutableEnumMap {
  private ImmutableEnumMap() {
  }

  @SuppressWarnings("unchecked")
  public static <K extends Enum<K>, V> ImmutableMap<K, V> asImmutable(EnumMap<K, V> map) {
    // A generic array can only be made raw, hence the unchecked cast.
    Map.Entry<K, V>[] entries = new Map.Entry[map.size()];
    int i = 0;
    // EnumMap iterates in enum constant order, so the entries keep that order.
    for (Map.Entry<K, V> entry : map.entrySet()) {
      entries[i++] = ImmutableMap.entryOf(entry.getKey(), entry.getValue());
    }
    return new RegularImmutableMap<>(entries);
  }
}
