/*
 * Declares an empty interface with no methods or constants.
 */
package exam.support;

public interface Marker {
}
