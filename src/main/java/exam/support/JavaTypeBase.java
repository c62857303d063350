/*
 * Adds to a raw-class type its type bindings, its resolved superclass and its interfaces. Copies
 * of a type made elsewhere carry these three fields across unchanged. Its description and
 * canonical form are only the raw class name. A static helper writes a class's JVM descriptor into
 * a given builder.
 */
package exam.support;

/** Type with bindings and supertypes; base of the concrete type classes. */
public abstract class JavaTypeBase extends JavaType {
    public final TypeBindings typeBindings;
    public final JavaType superClass;
    public final JavaType[] superInts;

    /**
     * Hash, handlers and the static flag go to the parent. The interface array is kept as given,
     * without a copy.
     */
    protected JavaTypeBase(Class<?> rawClass, TypeBindings bindings, JavaType superClass, JavaType[] superInts, int hash, Object valueHandler, Object typeHandler, boolean asStatic) {
        super(rawClass, hash, valueHandler, typeHandler, asStatic);
        this.typeBindings = bindings;
        this.superClass = superClass;
        this.superInts = superInts;
    }

    /** Whether the type is bound with type parameters. */
    @Override
    public boolean hasGenericTypes() {
        // A null bindings object and an empty one both count as having no generic types.
        return typeBindings != null && !typeBindings.isEmpty();
    }

    public String getDescription() {
        return rawClass.getName();
    }

    @Override
    public String toCanonical() {
        // Bindings play no part here, so a parameterized map and its raw form give the same
        // string: the raw class name.
        return getDescription();
    }

    /** Appends the JVM signature of {@code cls} ("Z", "I", "Ljava/lang/String"...). */
    public static StringBuilder appendClassSignature(Class<?> cls, StringBuilder sb, boolean trailingSemicolon) {
        // Primitives match by position: the class is looked up in prims and the letter at the same
        // index of codes is appended, so Integer.TYPE at index 4 gives 'I'. No 'L' or semicolon is
        // written for them, whatever trailingSemicolon says.
        if (cls.isPrimitive()) {
            String codes = "ZBSCIJFDV";
            Class<?>[] prims = {Boolean.TYPE, Byte.TYPE, Short.TYPE, Character.TYPE, Integer.TYPE, Long.TYPE, Float.TYPE, Double.TYPE, Void.TYPE};
            for (int i = 0; i < prims.length; i++) {
                if (cls == prims[i]) {
                    return sb.append(codes.charAt(i));
                }
            }
            throw new IllegalStateException("Unrecognized primitive type: " + cls.getName());
        }
        // Other classes become 'L' plus the name with dots turned to slashes, so java.lang.String
        // gives Ljava/lang/String, or Ljava/lang/String; when trailingSemicolon is true.
        sb.append('L').append(cls.getName().replace('.', '/'));
        if (trailingSemicolon) {
            sb.append(';');
        }
        return sb;
    }
}
