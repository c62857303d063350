/*
 * Empty final class with no fields, methods or behaviour.
 */
package exam.support;

public final class ReservedHolderA2 {
}
