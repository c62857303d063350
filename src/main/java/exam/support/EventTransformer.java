package exam.support;

/** Changes an event before it is stored; the default leaves it as it is. */
public interface EventTransformer {
    /**
     * The identity transform returns the very same object, not a copy.
     */
    EventTransformer DEFAULT = event -> event;

    Object transform(Object event);
}
