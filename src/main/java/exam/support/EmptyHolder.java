/*
 * Final class with no members; it serves only as a type or a plain instance.
 */
package exam.support;

public final class EmptyHolder {
}
