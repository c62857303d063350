/*
 * An empty final class; it declares no fields or methods.
 */
package exam.support;

public final class UnusedStub2 {
}
