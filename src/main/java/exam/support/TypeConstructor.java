/*
 * Represents a plain resolved class type and derives variants of it. Each with-method returns a
 * new instance with one handler or flag changed and leaves the original untouched, while the
 * content-type methods always throw because a plain class has none. Instances come either from the
 * full constructor or from construct, which leaves bindings, supertypes and handlers null.
 */
package exam.support;

/** A resolved type that is neither a container nor a reference: a plain class. */
public class TypeConstructor extends JavaTypeBase {
    public TypeConstructor(Class<?> rawClass, TypeBindings bindings, JavaType superClass, JavaType[] superInts, Object valueHandler, Object typeHandler, boolean asStatic) {
        super(rawClass, bindings, superClass, superInts, 0, valueHandler, typeHandler, asStatic);
    }

    /** The type of {@code cls} with no bindings or supertypes resolved. */
    public static TypeConstructor construct(Class<?> cls) {
        return new TypeConstructor(cls, null, null, null, null, null, false);
    }

    @Override
    public JavaType withTypeHandler(Object h) {
        // Always makes a new instance, even when h is already the type handler, unlike
        // withValueHandler.
        return new TypeConstructor(rawClass, typeBindings, superClass, superInts, valueHandler, h, asStatic);
    }

    @Override
    public JavaType withContentHandler(Object h) {
        throw new IllegalArgumentException("Simple types have no content types; cannot call withContentHandler() for " + this);
    }

    @Override
    public JavaType withValueHandler(Object h) {
        // Compares by reference: passing the current handler returns this same instance.
        return (h == valueHandler) ? this : new TypeConstructor(rawClass, typeBindings, superClass, superInts, h, typeHandler, asStatic);
    }

    @Override
    public JavaType withValueType(JavaType valueType) {
        throw new IllegalArgumentException("Simple types have no content types; cannot call withValueType() for " + this);
    }

    @Override
    public JavaType asStatic() {
        // Repeat calls are harmless: an already static type is returned as is, otherwise a copy
        // with only the flag set.
        return asStatic ? this : new TypeConstructor(rawClass, typeBindings, superClass, superInts, valueHandler, typeHandler, true);
    }

    @Override
    public JavaType withSubclass(Class<?> subclass, TypeBindings bindings, JavaType superClass, JavaType[] superInterfaces) {
        return null;
    }

    @Override
    public StringBuilder appendSignature(StringBuilder sb) {
        return appendClassSignature(rawClass, sb, true);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only for the exact same runtime class and the same rawClass object. Bindings go
        // through Objects.equals, and TypeBindings does not override equals, so they match only
        // when both are null or are one instance. Handlers and the static flag are ignored, so
        // copies made by asStatic or withValueHandler equal their source.
        return o == this || (o != null && o.getClass() == getClass() && ((TypeConstructor) o).rawClass == rawClass
                && java.util.Objects.equals(((TypeConstructor) o).typeBindings, typeBindings));
    }

    @Override
    public String toString() {
        return "[simple type, class " + getDescription() + "]";
    }
}
