/*
 * Declares an interface with no members, usable only as a type.
 */
package exam.support;

public interface EmptyMarker6 {
}
