/*
 * Declares a predicate that tests a primitive int value.
 */
package exam.support;

public interface IntFilter {
	boolean accept(int value);
}
