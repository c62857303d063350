package exam.support;

/**
 * The context a {@link LogEvent} was logged in.
 */
public abstract class EventContext {
}
