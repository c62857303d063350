package exam.support;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helper functions that operate on any {@code Object}.
 */
public final class Objects {
  /**
   * Determines whether two possibly-null objects are equal. Returns:
   *
   * <ul>
   *   <li>{@code true} if {@code a} and {@code b} are both null.
   *   <li>{@code true} if {@code a} and {@code b} are both non-null and they are equal according
   *       to {@link Object#equals(Object)}.
   *   <li>{@code false} in all other situations.
   * </ul>
   */

  public static boolean equal(Object a, Object b) {
    // The identity check covers both arguments being null and saves an equals call on the same
    // instance.
    return a == b || (a != null && a.equals(b));
  }

  /**
   * Creates an instance of {@link ToStringHelper}.
   *
   * <p>This is helpful for implementing {@link Object#toString()}.
   */
  public static ToStringHelper newHelper(Object clazz) {
    return new ToStringHelper(clazz);
  }

  /**
   * Computes a hash code from its inputs via {@link Arrays#hashCode(Object[])}.
   */
  public static int hashCode(Object... objects) {
    // Null arguments are allowed; the hash depends on argument order.
    return Arrays.hashCode(objects);
  }

  /**
   * Builds a string of the form {@code SimpleClassName{name=value, ...}}.
   */
  public static final class ToStringHelper {
    public final Object className;
    public final List valueList;

    /**
     * The simple class name of obj is what gets printed, not obj itself.
     */
    private ToStringHelper(Object obj) {
      Preconditions.checkNotNull(obj);
      className = obj;
      valueList = new ArrayList();
    }

    /**
     * Adds a name/value pair to the formatted output in {@code name=value} format.
     */
    public ToStringHelper add(String name, Object value) {
      Preconditions.checkNotNull(name);
      // Each pair is turned into a string at once, so later changes to value are not shown.
      valueList.add(name + "=" + value);
      return this;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder(100);
      // Example: two pairs a=1 and b=null on an instance of Foo print Foo{a=1, b=null}.
      builder.append(className.getClass().getSimpleName()).append('{');

      int valuesSize = valueList.size();
      for (int i = 0; i < valuesSize; i++) {
        builder.append(valueList.get(i));
        // A separator goes only between entries, so no pairs print Foo{}.
        if (i < valuesSize - 1) {
          builder.append(", ");
        }
      }
      return builder.append('}').toString();
    }

  }
}
