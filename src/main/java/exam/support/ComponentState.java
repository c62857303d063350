package exam.support;

/**
 * The state {@link ComponentHolder2} holds: makes the factory of a named component.
 */
public interface ComponentState {
    /**
     * The name and qualifier together pick the component whose factory is made.
     */
    Factory create(ComponentRegistry registry, String name, String qualifier);
}
