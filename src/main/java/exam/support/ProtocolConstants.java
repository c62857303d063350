/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package exam.support;

public final class ProtocolConstants {
}
