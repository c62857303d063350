/*
 * Final class with no members; it holds no state and defines no behavior.
 */
package exam.support;

public final class UnusedStub {
}
