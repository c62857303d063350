/*
 * Final class with no members, so it holds no state or behaviour.
 */
package exam.support;

public final class EmptyStub2 {
}
