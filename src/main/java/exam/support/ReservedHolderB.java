/*
 * Declares an empty final class with no members that cannot be subclassed.
 */
package exam.support;

public final class ReservedHolderB {}
