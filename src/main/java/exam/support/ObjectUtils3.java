/*
 * Provides null-tolerant equality, under which two nulls are equal, and an array-based hash over
 * any number of values.
 */
package exam.support;

import java.util.Arrays;

public final class ObjectUtils3 {
	
   public static boolean equal(Object first, Object second) {
      return first == second || first != null && first.equals(second);
   }

   public static int hash(Object... values) {
      return Arrays.hashCode(values);
   }
}
