package exam.support;

/** How the type id of a polymorphic value is placed in the output. */
public final class TypeInfo {
    /**
     * Only one inclusion style exists, and the type id always comes first.
     */
    public enum Inclusion {
        /** The value is wrapped in a two-element array: ["typeId", value]. */
        WRAPPER_ARRAY
    }
}
