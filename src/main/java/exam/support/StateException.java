/*
 * Final IllegalStateException subclass that takes only a message.
 */
package exam.support;

public final class StateException extends IllegalStateException {
    public StateException(final String message) {
        super(message);
    }
}
