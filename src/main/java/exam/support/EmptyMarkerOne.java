/*
 * Declares a final class with no members, which no class can extend.
 */
package exam.support;

public final class EmptyMarkerOne {
}
