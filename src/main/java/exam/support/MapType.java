/*
 * Describes a map type by raw class, bindings, supertypes, key and value types, two handlers and a
 * static flag, all handed to the parent. Each with- method builds a whole new MapType with one
 * part replaced and the rest copied by reference. Some return this when the new part is the same
 * object. Because key and value are types themselves, asStatic and withValueHandler reach into
 * them, while create builds a non-static map with no handlers.
 */
package exam.support;

/**
 * Immutable map type; each with method returns a new instance, or this when nothing changes.
 */
public final class MapType extends MapLikeType {
    @Override
    public MapType withKeyType(JavaType keyType) {
        // Identity comparison: an equal but distinct key type still produces a copy.
        if (keyType == this.keyType) {
            return this;
        } else {
            // Every other part is copied by reference, so the copy shares bindings, supertypes,
            // value type and handlers with this one.
            return new MapType(this.rawClass,
                    this.typeBindings, this.superClass, this.superInts, keyType,
                    this.valueType, this.valueHandler, this.typeHandler,
                    this.asStatic);
        }
    }

    @Override
    public MapType asStatic() {
        // Already static, so the same instance is returned; otherwise key and value types are made
        // static too.
        if (this.asStatic) {
            return this;
        } else {
            // The flag is pushed down by calling asStatic on key and value types, and both
            // handlers are kept.
            return new MapType(this.rawClass,
                    this.typeBindings, this.superClass, this.superInts,
                    this.keyType.asStatic(),
                    this.valueType.asStatic(), this.valueHandler,
                    this.typeHandler, true);
        }
    }

    @Override
    public JavaType withValueType(JavaType valueType) {
        // Same identity rule as withKeyType: the current value type object gives back this, any
        // other object gives a new MapType.
        if (valueType == this.valueType) {
            return this;
        } else {
            return new MapType(this.rawClass,
                    this.typeBindings, this.superClass, this.superInts,
                    this.keyType, valueType, this.valueHandler, this.typeHandler,
                    this.asStatic);
        }
    }

    public MapType(Class<?> cls, TypeBindings bindings, JavaType superclass, JavaType[] superInts, JavaType mapklass, JavaType mapvalue, Object valueHandler, Object typeHandler, boolean asStatic) {
        super(cls, bindings, superclass, superInts, mapklass, mapvalue, valueHandler, typeHandler, asStatic);
    }

    public static MapType create(Class<?> cls, TypeBindings bindings, JavaType superclass, JavaType[] superInts, JavaType mapklass, JavaType mapvalue) {
        // Same as the constructor with null, null and false as the last three arguments.
        return new MapType(cls, bindings, superclass, superInts, mapklass, mapvalue, null, null, false);
    }

    /**
     * Keeps key, value and handlers while swapping class, bindings and supertypes.
     */
    @Override
    public JavaType withSubclass(Class<?> cls, TypeBindings bindings, JavaType superClass, JavaType[] superInterfaces) {
        // Unlike the keyed and valued variants, this always builds a new instance, even when
        // nothing differs.
        return new MapType(cls, bindings, superClass, superInterfaces, this.keyType, this.valueType, this.valueHandler, this.typeHandler, this.asStatic);
    }

    /**
     * The handler is set on the value type, not on this map's own handler fields.
     */
    @Override
    public MapType withValueHandler(Object h) {
        // No identity check: a new MapType is built on every call, and the key type is left as it
        // is.
        return new MapType(this.rawClass,
                this.typeBindings, this.superClass, this.superInts, this.keyType,
                this.valueType.withContentHandler(h), this.valueHandler, this.typeHandler,
                this.asStatic);
    }

    /**
     * Stored in the position named typeHandler by the constructor.
     */
    @Override
    public MapType withContentHandler(Object h) {
        // Builds a new MapType even when h is already the current handler; key and value types are
        // untouched.
        return new MapType(rawClass, this.typeBindings, this.superClass, this.superInts, this.keyType, this.valueType, this.valueHandler, h, this.asStatic);
    }

    /**
     * Stored in the position named valueHandler by the constructor.
     */
    @Override
    public MapType withTypeHandler(Object h) {
        // Key and value types are untouched; only the map's own handler position changes, and a
        // new instance is built every time.
        return new MapType(rawClass, this.typeBindings, this.superClass, this.superInts, this.keyType, this.valueType, h, this.typeHandler, this.asStatic);
    }

    @Override
    public String toString() {
        // Key and value appear through their own toString, giving for example [map type; class
        // java.util.HashMap, <key> -> <value>].
        return "[map type; class " + this.rawClass.getName()
                + ", " + this.keyType + " -> " + this.valueType + "]";
    }
}
