/*
 * An empty final class that declares no fields, constructors or methods.
 */
package exam.support;

public final class EmptyMarker7 {
}
