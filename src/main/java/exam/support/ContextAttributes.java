/*
 * Key-value attributes made of a fixed base map plus an optional override layer. get looks in the
 * overrides first, where NULL_VALUE marks a key hidden as null, and then falls back to the base.
 * put on an instance without overrides returns a new copy holding one override. An instance that
 * already has overrides is changed in place and returned. EMPTY is the shared starting point over
 * an empty map.
 */
package exam.support;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ContextAttributes {
  public abstract Object get(Object key);

  public abstract ContextAttributes put(Object key, Object value);

  public static class MapImpl extends ContextAttributes implements Serializable {
    public static final MapImpl EMPTY = new MapImpl(Collections.emptyMap());
    /**
     * A sentinel is needed because a null from overrides.get cannot tell an absent key from one
     * set to null.
     */
    public static final Object NULL_VALUE = new Object();
    public final Map<?, ?> data;
    /**
     * transient, so Java serialization keeps only the base map and drops the overrides.
     */
    public transient Map<Object, Object> overrides;

    public MapImpl(Map<?, ?> data) {
      this.data = data;
    }

    @Override
    public Object get(Object key) {
      if (overrides != null) {
        final Object override = overrides.get(key);
        if (override != null) {
          // Example: with base {a=1}, put(a, null) stores a→NULL_VALUE, so get(a) returns null
          // instead of 1.
          return override == NULL_VALUE ? null : override;
        }
      }
      return data.get(key);
    }

    @Override
    public ContextAttributes put(final Object key, Object value) {
      if (value == null) {
        if (!data.containsKey(key)) {
          // If data does not contain the key,
          // we need to check if the overrides contains the key.
          // In the case of the class overrides already contains the key,
          // we need to remove the key/value pair from the overrides, then we
          // will return.
          // If the overrides does not contain the key, we will return
          // the current instance with no operation.
          if (overrides != null && overrides.containsKey(key)) {
            overrides.remove(key);
          }
          return this;
        } else {
          // If data contains the key, we will set the null value in the
          // override layer.
          value = NULL_VALUE;
        }
      }

      if (overrides == null) {
        // The first put on EMPTY or on any override-free instance never changes that instance.
        return copyWith(key, value);
      }

      // Changed in place: every holder of this object sees the new value.
      overrides.put(key, value);
      return this;
    }

    // base data + a single element override.
    public ContextAttributes copyWith(final Object key, Object value) {
      Map<Object, Object> nextOverrides = new HashMap<Object, Object>();
      // put has already turned a null into NULL_VALUE. This check matters only when copyWith is
      // called directly.
      nextOverrides.put(key, value == null ? NULL_VALUE : value);
      return new MapImpl(data, nextOverrides);
    }

    // base data + mutable overrides.
    public MapImpl(Map<?, ?> data, Map<Object, Object> overrides) {
      this.data = data;
      this.overrides = overrides;
    }

    public static ContextAttributes empty() {
      return EMPTY;
    }
  }

  public static ContextAttributes empty() {
    return MapImpl.empty();
  }

}
