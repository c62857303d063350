/*
 * Declares an empty interface with no methods for types to implement.
 */
package exam.support;

public interface Marker9 {
}
