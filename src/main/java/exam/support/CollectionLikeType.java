/*
 * Abstract base for resolved container types that are not a java.util.Collection. Its protected
 * constructor passes every argument to JavaTypeBase unchanged and adds no state of its own.
 */
package exam.support;

/** The resolved collection-like type: a container of elements that is not a java.util.Collection. */
public abstract class CollectionLikeType extends JavaTypeBase {
    protected CollectionLikeType(Class<?> rawClass, TypeBindings bindings, JavaType superClass, JavaType[] superInts, int hash, Object valueHandler, Object typeHandler, boolean asStatic) {
        super(rawClass, bindings, superClass, superInts, hash, valueHandler, typeHandler, asStatic);
    }
}
