/*
 * Empty final class that cannot be subclassed and declares no members.
 */
package exam.support;

public final class Placeholder2 {
}
