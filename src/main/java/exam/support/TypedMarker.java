/*
 * Generic interface with no methods, carrying only its type parameter.
 */
package exam.support;

public interface TypedMarker<T> {
}
