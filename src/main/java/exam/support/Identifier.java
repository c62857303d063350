package exam.support;

/**
 * Names where events go: a backend and the priority they are uploaded with.
 */
public final class Identifier {
    public final String backendName;
    public final EventPriority priority;

    public Identifier(String backendName, EventPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /**
     * Returns a new identifier with the same backend; this one is left unchanged.
     */
    public Identifier withPriority(EventPriority priority) {
        return new Identifier(backendName, priority);
    }
}
