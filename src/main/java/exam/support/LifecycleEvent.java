package exam.support;

/**
 * A component reaching a lifecycle state.
 */
public class LifecycleEvent {
    public enum State {
        START, RESUME, PAUSE, STOP
    }

    /**
     * A named component; the parent is null for a top-level component.
     */
    public static class Component {
        public final String name;
        /**
         * Following parent upward ends at null, at a top-level component.
         */
        public final Component parent;

        public Component(String name, Component parent) {
            this.name = name;
            this.parent = parent;
        }
    }

    public final State state;
    public final Component component;

    /**
     * Stored as given. Neither state nor component is checked for null.
     */
    public LifecycleEvent(State state, Component component) {
        this.state = state;
        this.component = component;
    }
}
