/*
 * Declares an empty final class with no fields or methods.
 */
package exam.support;

public final class Placeholder3 {
}
