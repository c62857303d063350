/*
 * Final class with no members: it can be instantiated but not extended.
 */
package exam.support;

public final class EmptyHolder12 {
}
