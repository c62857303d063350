/*
 * Declares an empty final class with no members or behavior.
 */
package exam.support;

public final class EmptyHolderTwo {}
