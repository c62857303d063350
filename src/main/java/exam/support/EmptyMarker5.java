/*
 * Declares an empty public class with no fields or methods of its own.
 */
package exam.support;

public class EmptyMarker5  {

}
