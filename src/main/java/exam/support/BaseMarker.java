/*
 * Declares an empty public class that adds no fields or methods.
 */
package exam.support;

public class BaseMarker {
}
