/*
 * Final class with no members; no other class can extend it.
 */
package exam.support;

public final class EmptyMarkerThree {
}
