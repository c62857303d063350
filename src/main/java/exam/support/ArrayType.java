/*
 * Adds no fields or logic and passes every argument unchanged to the base type constructor,
 * including the precomputed hash and both handlers.
 */
package exam.support;

/** The resolved array type: a Java array and its element type. */
public abstract class ArrayType extends JavaTypeBase {
    protected ArrayType(Class<?> rawClass, TypeBindings bindings, JavaType superClass, JavaType[] superInts, int hash, Object valueHandler, Object typeHandler, boolean asStatic) {
        super(rawClass, bindings, superClass, superInts, hash, valueHandler, typeHandler, asStatic);
    }
}
