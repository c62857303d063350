/*
 * Abstract description of a Java type built around its raw class, with attached handlers and a
 * static flag. The hash is fixed at construction from the raw class name plus an amount the
 * subclass gives, and hashCode returns it. Subclasses supply copies with changed handlers or value
 * type, and specialize chains those copy methods. The base class answers false or null for the map
 * and container questions.
 */
package exam.support;

/** A resolved Java type: its raw class and type parameters. */
public abstract class JavaType {
    public final Class<?> rawClass;
    public final int hash;
    /** Handlers attached to the type: value (de)serializer and type (de)serializer. */
    public final Object valueHandler;
    public final Object typeHandler;
    public final boolean asStatic;

    protected JavaType(Class<?> rawClass, int additionalHash, Object valueHandler, Object typeHandler, boolean asStatic) {
        this.rawClass = rawClass;
        // Example: a class named "A" with additionalHash 5 gives 65 + 5 = 70, because
        // "A".hashCode() is 65; an int overflow simply wraps.
        this.hash = rawClass.getName().hashCode() + additionalHash;
        this.valueHandler = valueHandler;
        this.typeHandler = typeHandler;
        this.asStatic = asStatic;
    }

    public abstract JavaType withTypeHandler(Object h);

    public abstract JavaType withContentHandler(Object h);

    public abstract JavaType withValueHandler(Object h);

    public abstract JavaType withValueType(JavaType valueType);

    public abstract JavaType asStatic();

    public abstract JavaType withSubclass(Class<?> subclass, TypeBindings bindings, JavaType superClass, JavaType[] superInterfaces);

    public abstract StringBuilder appendSignature(StringBuilder sb);

    public abstract String toCanonical();

    /** This type with the handlers of {@code subType} where they differ. */
    public JavaType specialize(JavaType subType) {
        JavaType type = this;
        // Compares by reference, so a copy is made only when the handler objects are different
        // objects, not merely unequal by equals.
        if (subType.typeHandler != typeHandler) {
            type = type.withTypeHandler(subType.typeHandler);
        }
        if (subType.valueHandler != valueHandler) {
            // Works on the result of the previous step, so both handler changes carry over.
            type = type.withValueHandler(subType.valueHandler);
        }
        return type;
    }

    public boolean isFinal() {
        return java.lang.reflect.Modifier.isFinal(rawClass.getModifiers());
    }

    public boolean hasRawClass(Class<?> cls) {
        // Checks only the identity of the raw class and ignores type parameters.
        return rawClass == cls;
    }

    /** Whether this is a map type. */
    public boolean isMapLike() {
        return false;
    }

    public Class<?> getRawClass() {
        return rawClass;
    }

    public JavaType getKeyType() {
        return null;
    }

    public JavaType getValueType() {
        return null;
    }

    public boolean isContainerType() {
        return false;
    }

    public boolean isArrayType() {
        return rawClass.isArray();
    }

    /** Whether this is a map-like type. */
    public boolean isSerializable() {
        return false;
    }

    public abstract boolean hasGenericTypes();

    public boolean hasStaticTypes() {
        return asStatic;
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
