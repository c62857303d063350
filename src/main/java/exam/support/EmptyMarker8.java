/*
 * Final class with no fields, constructors or methods of its own.
 */
package exam.support;

public final class EmptyMarker8 {
}
