package exam.support;

/**
 * Immutable map type; each with method returns a new instance, or this when nothing changes.
 */
public final class MapLikeType extends MapLikeType2 {
    @Override
    public MapLikeType withKeyType(JavaType keyType) {
        // Identity comparison: an equal but distinct key type still produces a copy.
        if (keyType == this.keyType) {
            return this;
        } else {
            return new MapLikeType(this.rawClass,
                    this.typeBindings, this.superClass, this.superInts, keyType,
                    this.valueType, this.valueHandler, this.typeHandler,
                    this.asStatic);
        }
    }

    @Override
    public MapLikeType asStatic() {
        // Already static, so the same instance is returned; otherwise key and value types are made
        // static too.
        if (this.asStatic) {
            return this;
        } else {
            return new MapLikeType(this.rawClass,
                    this.typeBindings, this.superClass, this.superInts,
                    this.keyType.asStatic(),
                    this.valueType.asStatic(), this.valueHandler,
                    this.typeHandler, true);
        }
    }

    @Override
    public JavaType withValueType(JavaType valueType) {
        if (valueType == this.valueType) {
            return this;
        } else {
            return new MapLikeType(this.rawClass,
                    this.typeBindings, this.superClass, this.superInts,
                    this.keyType, valueType, this.valueHandler, this.typeHandler,
                    this.asStatic);
        }
    }

    public MapLikeType(Class<?> cls, TypeBindings bindings, JavaType superclass, JavaType[] superInts, JavaType mapklass, JavaType mapvalue, Object valueHandler, Object typeHandler, boolean asStatic) {
        super(cls, bindings, superclass, superInts, mapklass, mapvalue, valueHandler, typeHandler, asStatic);
    }

    public static MapLikeType create(Class<?> cls, TypeBindings bindings, JavaType superclass, JavaType[] superInts, JavaType mapklass, JavaType mapvalue) {
        return new MapLikeType(cls, bindings, superclass, superInts, mapklass, mapvalue, null, null, false);
    }

    /**
     * Keeps key, value and handlers while swapping class, bindings and supertypes.
     */
    @Override
    public JavaType withSubclass(Class<?> cls, TypeBindings bindings, JavaType superClass, JavaType[] superInterfaces) {
        return new MapLikeType(cls, bindings, superClass, superInterfaces, this.keyType, this.valueType, this.valueHandler, this.typeHandler, this.asStatic);
    }

    /**
     * The handler is set on the value type, not on this map's own handler fields.
     */
    @Override
    public MapLikeType withValueHandler(Object h) {
        return new MapLikeType(this.rawClass,
                this.typeBindings, this.superClass, this.superInts, this.keyType,
                this.valueType.withContentHandler(h), this.valueHandler, this.typeHandler,
                this.asStatic);
    }

    /**
     * Stored in the position named typeHandler by the constructor.
     */
    @Override
    public MapLikeType withContentHandler(Object h) {
        return new MapLikeType(rawClass, this.typeBindings, this.superClass, this.superInts, this.keyType, this.valueType, this.valueHandler, h, this.asStatic);
    }

    /**
     * Stored in the position named valueHandler by the constructor.
     */
    @Override
    public MapLikeType withTypeHandler(Object h) {
        return new MapLikeType(rawClass, this.typeBindings, this.superClass, this.superInts, this.keyType, this.valueType, h, this.typeHandler, this.asStatic);
    }

    @Override
    public String toString() {
        return "[map type; class " + this.rawClass.getName()
                + ", " + this.keyType + " -> " + this.valueType + "]";
    }
}
