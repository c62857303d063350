/*
 * Holds the type parameters bound to a generic type, never as a null array.
 */
package exam.support;

/** The type parameters a generic type is bound with. */
public final class TypeBindings {
    public final JavaType[] types;

    public TypeBindings(JavaType[] types) {
        // Null becomes an empty array; a given array is kept as is, not copied.
        this.types = (types == null) ? new JavaType[0] : types;
    }

    public boolean isEmpty() {
        return types.length == 0;
    }
}
