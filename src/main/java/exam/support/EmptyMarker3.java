/*
 * Declares a final class with no members.
 */
package exam.support;

public final class EmptyMarker3 {
}
