/*
 * Abstract base for resolved java.util.Collection types. Its protected constructor forwards all
 * eight arguments to JavaTypeBase unchanged and keeps no fields of its own.
 */
package exam.support;

/** The resolved collection type: a java.util.Collection and its element type. */
public abstract class CollectionType extends JavaTypeBase {
    protected CollectionType(Class<?> rawClass, TypeBindings bindings, JavaType superClass, JavaType[] superInts, int hash, Object valueHandler, Object typeHandler, boolean asStatic) {
        super(rawClass, bindings, superClass, superInts, hash, valueHandler, typeHandler, asStatic);
    }
}
