package exam.support;

/**
 * A component that belongs to a {@link Host}.
 */
public abstract class BaseComponent {
    public final Host host;

    public BaseComponent(Host owner) {
        this.host = owner;
    }
}
