/*
 * Returns the largest of one or more ints in a single linear scan.
 */
package exam.support;

public class IntMath {

	public static int max(int... values) {
		// Empty varargs are rejected here before values[0] is read.
		ArrayUtils2.checkArgument(values.length > 0);
		int max = values[0];
		for (int i = 1; i < values.length; i++) {
			if (values[i] > max) {
				max = values[i];
			}
		}
		return max;
	}
}
