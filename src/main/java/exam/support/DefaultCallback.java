/*
 * Implements Source.Callback without adding or overriding any member.
 */
package exam.support;

public class DefaultCallback implements Source.Callback {
}
