/*
 * Describes a map-like Java type through separate key and value JavaTypes on top of the common
 * JavaTypeBase data. Instances never change: each with method returns a new MapLikeType, or this
 * when the argument is the same object, copying every other field. specialize refines the key and
 * value types in turn against a subtype's own key and value. The hash given to the base class
 * comes only from the key and value hashes.
 */
package exam.support;

import java.util.Map;

public class MapLikeType extends JavaTypeBase {
    public final JavaType keyType;
    public final JavaType valueType;

    public MapLikeType(Class<?> rawClass, TypeBindings bindings, JavaType superClass, JavaType[] superInts, JavaType keyType, JavaType valueType, Object valueHandler, Object typeHandler, boolean asStatic)
    {
        // The hash is the XOR of the key and value hashes, so both must be non-null here or
        // construction throws; swapping key and value gives the same hash.
        super(rawClass, bindings, superClass, superInts, keyType.hashCode() ^ valueType.hashCode(), valueHandler, typeHandler, asStatic);
        this.keyType = keyType;
        this.valueType = valueType;
    }

    @Override
    public StringBuilder appendSignature(StringBuilder sb) {
        // Key and value signatures are appended back to back with no separator between them, then
        // closed with ">;".
        JavaTypeBase.appendClassSignature(this.rawClass, sb, false);
        sb.append('<');
        this.keyType.appendSignature(sb);
        this.valueType.appendSignature(sb);
        sb.append(">;");
        return sb;
    }

    @Override
    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.rawClass.getName());
        // Output has the form rawClassName<key,value>, using the canonical form of each part with
        // no space after the comma.
        if (keyType != null) {
            sb.append('<');
            sb.append(this.keyType.toCanonical());
            sb.append(',');
            sb.append(this.valueType.toCanonical());
            sb.append('>');
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        // An exact class match is required, so a subclass instance is never equal; handlers and
        // the static flag take no part in the comparison.
        if (o.getClass() != getClass()) return false;
        MapLikeType other = (MapLikeType) o;
        if ((rawClass != other.rawClass || !keyType.equals(other.keyType)
                || !valueType.equals(other.valueType)))
            return false;
        return true;
    }

    public MapLikeType withKeyType(JavaType type) {
        // Returning this when given the same key object avoids an allocation and lets callers test
        // for change with ==.
        if (type == this.keyType)
            return this;
        return new MapLikeType(this.rawClass, this.typeBindings, this.superClass, this.superInts, type, valueType, this.valueHandler, this.typeHandler, this.asStatic);
    }

    @Override
    public MapLikeType asStatic() {
        if (this.asStatic) {
            return this;
        } else {
            // Only the value type is made static; the key type is passed on unchanged.
            return new MapLikeType(this.rawClass, this.typeBindings, this.superClass, this.superInts, keyType, this.valueType.asStatic(), this.valueHandler, this.typeHandler, true);
        }
    }

    @Override
    public JavaType specialize(JavaType subType) {
        JavaType result = super.specialize(subType);
        JavaType specKey = subType.getKeyType();
        // The key is specialized only if the super result is still a MapLikeType and the subtype
        // declares a key type.
        if ((result instanceof MapLikeType) && specKey != null) {
            JavaType kt = this.keyType.specialize(specKey);
            if (kt != this.keyType) {
                result = ((MapLikeType) result).withKeyType(kt);
            }
        }
        // The value is refined whatever type the base result has, so withValueType may be called
        // on a non-MapLikeType result.
        JavaType vt = subType.getValueType();
        if (vt != null) {
            JavaType cvt = this.valueType.specialize(vt);
            if (cvt != this.valueType) {
                result = result.withValueType(cvt);
            }
        }
        return result;
    }

    @Override
    public JavaType withValueType(JavaType contentType) {
        if (contentType == this.valueType)
            return this;
        return new MapLikeType(this.rawClass, this.typeBindings, this.superClass, this.superInts, keyType, contentType, this.valueHandler, this.typeHandler, this.asStatic);
    }

    @Override
    public JavaType getValueType() {
        return this.valueType;
    }

    @Override
    public boolean isContainerType() {
        return true;
    }

    public boolean isMapLike()
    {
        // True only when the raw class is java.util.Map or implements it; other map-like classes
        // still report isContainerType true.
        return Map.class.isAssignableFrom(rawClass);
    }

    @Override
    public boolean isSerializable() {
        return true;
    }

    @Override
    public MapLikeType withContentHandler(Object h) {
        // The handler is attached to the value type, not to this type, whose own handlers stay as
        // they were.
        return new MapLikeType(this.rawClass, this.typeBindings, this.superClass, this.superInts, this.keyType, this.valueType.withTypeHandler(h), this.valueHandler, this.typeHandler, this.asStatic);
    }

    @Override
    public MapLikeType withValueHandler(Object h) {
        return new MapLikeType(this.rawClass, this.typeBindings,
                this.superClass, this.superInts, this.keyType,
                this.valueType, h, this.typeHandler, this.asStatic);
    }

    @Override
    public JavaType withSubclass(Class<?> subclass, TypeBindings bindings,
                                       JavaType newSuperClass, JavaType[] newSuperInterfaces) {
        // Keeps the key and value types and both handlers, and takes only the class, bindings and
        // supertypes from the arguments.
        return new MapLikeType(subclass, bindings, newSuperClass, newSuperInterfaces,
                this.keyType, this.valueType,
                this.valueHandler, this.typeHandler, this.asStatic);
    }

    @Override
    public MapLikeType withTypeHandler(Object h) {
        return new MapLikeType(this.rawClass, this.typeBindings,
                this.superClass, this.superInts, this.keyType,
                this.valueType, this.valueHandler, h, this.asStatic);
    }

    @Override
    public boolean hasStaticTypes() {
        // True if this type or its key or value type reports static types.
        return super.hasStaticTypes() || valueType.hasStaticTypes() || keyType.hasStaticTypes();
    }

    @Override
    public JavaType getKeyType() {
        return this.keyType;
    }

    @Override
    public String toString() {
        return String.format("[map-like type; class %s, %s -> %s]",
                this.rawClass.getName(), this.keyType, this.valueType);
    }

}
