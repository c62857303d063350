package exam.support;

/** Selects the builder constructors the messages call; it carries nothing. */
public final class BuilderMarker {
    /**
     * Private, so no instance exists and callers can only pass null.
     */
    private BuilderMarker() {
    }
}
