package exam.support;

/**
 * One kind of dropped events listed in {@link LogEventDropped}.
 */
public abstract class DroppedEvent {
}
