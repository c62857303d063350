/*
 * Empty final class with no fields or methods of its own.
 */
package exam.support;

public final class Placeholder {
}
