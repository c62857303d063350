/*
 * An empty final class; it declares no fields or methods.
 */
package exam.support;

public final class UnusedHolder2 {
}
