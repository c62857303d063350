/*
 * Declares an empty final class with no members that implements the Marker interface.
 */
package exam.support;

public final class ReservedHolderE implements Marker {}
