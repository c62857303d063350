/*
 * Writes one bean property to a JsonGenerator, reading its value through a Method or Field taken
 * from the member. The serializer is either a static one, set at construction or by
 * assignSerializer, or, while that is null, one looked up by the value's runtime class in
 * dynamicSerializers and added there on a miss. Nulls go to nullSerializer when one is set.
 * suppressValue drops values equal to it or, for the NON_EMPTY marker, values the serializer
 * reports as empty. The copy and rename constructors share the serializers, member and lookup map
 * with their source writer.
 */
package exam.support;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Writes one serializable property, read either through a getter method,
 * through a field, or neither (virtual property).
 */
@SerializerAnnotation
public class PropertyWriter extends BaseSerializerWrapper {
    public final transient AnnotationHolder contextAnnotations;
    public final SerializedKey propName;
    public final PropertyName wrapperName;
    public final TypedMember member;
    /**
     * Taken from the property definition; this class only stores and returns them.
     */
    public final Class<?>[] views;
    public final JavaType type;
    /**
     * Stored and reported by willSuppressNulls; the serialize methods here decide null output from
     * nullSerializer alone.
     */
    public final boolean suppressNulls;
    /**
     * Null turns suppression off. nonEmptyMarker means skip values the serializer calls empty. Any
     * other value is matched with equals, so a suppressValue of Integer 0 skips a value of 0.
     */
    public final Object suppressValue;
    /**
     * Static serializer. Once it is set, a different one is refused; while it is null, a
     * serializer is looked up for each runtime class through dynamicSerializers.
     */
    public JsonSerializer<Object> serializer;
    /**
     * Lookup map for runtime classes. The main constructor sets it to SerializerMap.EMPTY only
     * when no static serializer is given, and findAndAddDynamicSerializer may replace it.
     */
    public transient SerializerMap dynamicSerializers;
    public final JavaType serializationType;
    /**
     * When set, dynamic lookups build the type from this base type and the runtime class instead
     * of using the class alone.
     */
    public JavaType nonTrivialBaseType;
    public transient Method getter;
    public transient Field field;
    public transient HashMap<Object,Object> internalSettings;
    public TypeSerializer typeHandler;
    public JsonSerializer<Object> nullSerializer;
    /**
     * Compared with suppressValue by identity, not by equals.
     */
    public static final Object nonEmptyMarker = InclusionRule.Mode.NON_EMPTY;

    /**
     * Copies every field. internalSettings gets its own map, so changing one writer's settings
     * does not reach the other; the serializers and dynamicSerializers stay shared.
     */
    public PropertyWriter(PropertyWriter obj) {
        super(obj);
        propName = obj.propName;
        wrapperName = obj.wrapperName;
        contextAnnotations = obj.contextAnnotations;
        type = obj.type;
        member = obj.member;
        getter = obj.getter;
        field = obj.field;
        serializer = obj.serializer;
        nullSerializer = obj.nullSerializer;
        if (obj.internalSettings != null) {
            internalSettings = new HashMap<Object,Object>(obj.internalSettings);
        }
        serializationType = obj.serializationType;
        dynamicSerializers = obj.dynamicSerializers;
        suppressNulls = obj.suppressNulls;
        suppressValue = obj.suppressValue;
        views = obj.views;
        typeHandler = obj.typeHandler;
        nonTrivialBaseType = obj.nonTrivialBaseType;
    }

    /**
     * Same as the copy constructor except that the property takes the given key.
     */
    public PropertyWriter(PropertyWriter base, SerializedKey name) {
        super(base);
        propName = name;
        wrapperName = base.wrapperName;
        member = base.member;
        contextAnnotations = base.contextAnnotations;
        type = base.type;
        getter = base.getter;
        field = base.field;
        serializer = base.serializer;
        nullSerializer = base.nullSerializer;
        if (base.internalSettings != null) {
            internalSettings = new HashMap<Object,Object>(base.internalSettings);
        }
        serializationType = base.serializationType;
        dynamicSerializers = base.dynamicSerializers;
        suppressNulls = base.suppressNulls;
        suppressValue = base.suppressValue;
        views = base.views;
        typeHandler = base.typeHandler;
        nonTrivialBaseType = base.nonTrivialBaseType;
    }

    public PropertyWriter(PropertyWriter base, PropertyName newName) {
        super(base);
        // Only the simple name of newName goes into propName; wrapperName still comes from base.
        propName = new SerializedKey(newName.getSimpleName());
        wrapperName = base.wrapperName;
        contextAnnotations = base.contextAnnotations;
        type = base.type;
        member = base.member;
        getter = base.getter;
        field = base.field;
        serializer = base.serializer;
        nullSerializer = base.nullSerializer;
        if (base.internalSettings != null) {
            internalSettings = new HashMap<Object,Object>(base.internalSettings);
        }
        serializationType = base.serializationType;
        dynamicSerializers = base.dynamicSerializers;
        suppressNulls = base.suppressNulls;
        suppressValue = base.suppressValue;
        views = base.views;
        typeHandler = base.typeHandler;
        nonTrivialBaseType = base.nonTrivialBaseType;
    }

    public PropertyWriter(BeanPropertyDefinition propDef,
            TypedMember member,
            AnnotationHolder contextAnnotations, JavaType declaredType,
            JsonSerializer<?> ser, TypeSerializer typeSer, JavaType serType,
            boolean suppressNulls, Object suppressableValue)
    {
        super(propDef);
        this.member = member;
        this.contextAnnotations = contextAnnotations;
        propName = new SerializedKey(propDef.getName());
        wrapperName = propDef.getWrapperName();
        views = propDef.getViews();
        type = declaredType;
        serializer = (JsonSerializer<Object>) ser;
        // With no static serializer, one must be found for each value class, so lookups start from
        // the empty map; with a static serializer, no map is kept.
        dynamicSerializers = (ser == null) ? SerializerMap.EMPTY : null;
        typeHandler = typeSer;
        serializationType = serType;
        // A Field member is read directly and a Method member is invoked. Any other member leaves
        // both null, which makes the property virtual.
        if (member.getMember() instanceof Field) {
            getter = null;
            field = (Field) member.getMember();
        } else if (member.getMember() instanceof Method) {
            getter = (Method) member.getMember();
            field = null;
        } else {
            getter = null;
            field = null;
        }
        this.suppressNulls = suppressNulls;
        suppressValue = suppressableValue;
        nullSerializer = null;
    }

    /**
     * Leaves every reference field null and suppressNulls false, passing default metadata to the
     * base.
     */
    public PropertyWriter() {
        super(PropertyMetadata.DEFAULT);
        member = null;
        contextAnnotations = null;
        propName = null;
        wrapperName = null;
        views = null;
        type = null;
        serializer = null;
        dynamicSerializers = null;
        typeHandler = null;
        serializationType = null;
        getter = null;
        field = null;
        suppressNulls = false;
        suppressValue = null;
        nullSerializer = null;
    }

    public void assignSerializer(JsonSerializer<Object> ser)
    {
        // Passing the same instance again is allowed, and so is setting null while none is set.
        // Only replacing a set serializer with a different one throws.
        if (serializer != null && serializer != ser) {
            throw new IllegalStateException("Can not override serializer");
        }
        serializer = ser;
    }

    public void assignNullSerializer(JsonSerializer<Object> nullSer)
    {
        if (nullSerializer != null && nullSerializer != nullSer) {
            throw new IllegalStateException("Can not override null serializer");
        }
        nullSerializer = nullSer;
    }

    /**
     * Unlike the other assign methods, this one overwrites any earlier type serializer.
     */
    public void assignTypeSerializer(TypeSerializer typeSer) {
        typeHandler = typeSer;
    }

    /**
     * Asks the map to add a serializer for the runtime class, or for the type built from
     * nonTrivialBaseType when that is set. The resulting map is kept when it differs from the one
     * passed in, so later lookups through dynamicSerializers find the new entry.
     */
    public JsonSerializer<Object> findAndAddDynamicSerializer(SerializerMap provider, Class<?> type, SerializerProvider ctxt) throws JsonMappingException
    {
        SerializerMap.Result result;
        if (nonTrivialBaseType != null) {
            result = provider.addForType(ctxt.constructType(nonTrivialBaseType, type), ctxt, this);
        } else {
            result = provider.addForClass(type, ctxt, this);
        }
        SerializerMap newP = result.map;
        if (provider != newP) {
            this.dynamicSerializers = newP;
        }
        return result.serializer;
    }

    public void fixAccess(SerializationConfig config) {
        member.setMemberAccessible(config
                .isFeatureEnabled(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
    }

    public final Object get(Object bean) throws Exception {
        // The getter takes precedence; the field is read only when no getter is set.
        return (getter == null) ? field.get(bean) : getter.invoke(bean);
    }

    public void setNonTrivialBaseType(JavaType type) {
        nonTrivialBaseType = type;
    }

    public PropertyWriter unwrappingWriter(NameTransformer unwrapper) {
        return new UnwrappingPropertyWriter(this, unwrapper);
    }

    public String getName() { return propName.getValue(); }
    public boolean willSuppressNulls() { return suppressNulls; }
    @Override
    public TypedMember getMember() { return member; }
    public PropertyWriter withName(PropertyName newName) { return new PropertyWriter(this, newName); }
    public boolean hasNullSerializer() { return nullSerializer != null; }
    public boolean hasSerializer() { return serializer != null; }

    @Override
    public JavaType getType() { return type; }
    public JavaType getSerializationType() { return serializationType; }

    public TypeSerializer getTypeSerializer() {
        return typeHandler;
    }
    public Class<?>[] getViews() { return views; }

    public boolean matchesName(PropertyName name) {
        // A writer with a wrapper name matches only that exact name. Otherwise the name must match
        // the simple name and carry no namespace.
        if (wrapperName != null) {
            return wrapperName.equals(name);
        }
        return name.matchesSimpleName(propName.getValue()) && !name.hasNamespace();
    }

    /**
     * Reports a direct self-reference when the provider is configured to fail on it;
     * returns false so that serialization otherwise goes on.
     */
    public boolean checkSelfReference(Object bean, JsonGenerator gen,
            SerializerProvider prov, JsonSerializer<?> ser) throws JsonMappingException
    {
        // Reports only when all three hold: the feature is enabled, the serializer does not allow
        // self-reference, and it is a BeanSerializer.
        if (prov.isEnabled(WriteFeature.FAIL_ON_SELF_REFERENCES)
            && !ser.allowsSelfReference()
            && ser instanceof BeanSerializer) {
            prov.reportProblem("Direct self-reference leading to cycle");
        }
        return false;
    }

    public PropertyWriter rename(NameTransformer transformer) {
        final String newName = transformer.transform(propName.getValue());
        // An unchanged name returns this writer itself. A transformer that turns "id" into "x_id"
        // yields a new writer named "x_id" through withName.
        if (newName.equals(propName.toString())) {
            return this;
        }
        return withName(PropertyName.of(newName));
    }

    public void serializeAsElement(Object bean, JsonGenerator gen, SerializerProvider prov) throws Exception
    {
        Object value = (getter == null) ? field.get(bean) : getter.invoke(bean);
        // Unlike serializeAsField, a null still produces output here: the null serializer's, or a
        // JSON null.
        if (value == null) { // nulls need special treatment
            if (nullSerializer != null) {
                nullSerializer.serialize(null, gen, prov);
            } else {
                gen.writeNull();
            }
            return;
        }
        JsonSerializer<Object> ser = serializer;
        // With no static serializer, the runtime class is looked up in dynamicSerializers and
        // added on a miss.
        if (ser == null) {
            Class<?> cls = value.getClass();
            SerializerMap provider = this.dynamicSerializers;
            ser = provider.serializerFor(cls);
            if (ser == null) {
                ser = findAndAddDynamicSerializer(provider, cls, prov);
            }
        }
        // Suppressed values are written through serializeNullValue rather than skipped, so each
        // element still produces one value.
        if (suppressValue != null) {
            if (nonEmptyMarker == suppressValue) {
                if (ser.isEmpty(prov, value)) {
                    serializeNullValue(bean, gen, prov);
                    return;
                }
            } else if (suppressValue.equals(value)) {
                serializeNullValue(bean, gen, prov);
                return;
            }
        }
        // For non-nulls: simple check for direct cycles
        if (value == bean) {
            if (checkSelfReference(bean, gen, prov, ser)) {
                return;
            }
        }
        // When a type serializer is set, the value is written together with its type information
        // through serializeWithType.
        if (typeHandler == null) {
            ser.serialize(value, gen, prov);
        } else {
            ser.serializeWithType(value, gen, prov, typeHandler);
        }
    }

    public void serializeAsField(Object bean, JsonGenerator gen, SerializerProvider prov)
        throws Exception
    {
        final Object value = (getter == null) ? field.get(bean) : getter.invoke(bean);

        // Null handling is bit different, check that first
        if (value == null) {
            // Only a null serializer causes output for a null; without one, neither the name nor a
            // value is written.
            if (nullSerializer != null) {
                gen.writeFieldName( propName);
                nullSerializer.serialize(null, gen, prov);
            }
            return;
        }
        // then find serializer to use
        JsonSerializer<Object> ser = serializer;
        if (ser == null) {
            Class<?> cls = value.getClass();
            SerializerMap provider = this.dynamicSerializers;
            ser = provider.serializerFor(cls);
            if (ser == null) {
                ser = findAndAddDynamicSerializer(provider, cls, prov);
            }
        }
        // and then see if we must suppress certain values (default, empty)
        if (suppressValue != null) {
            if (nonEmptyMarker == suppressValue) {
                if (ser.isEmpty(prov, value)) {
                    return;
                }
            } else if (suppressValue.equals(value)) {
                return;
            }
        }
        // For non-nulls: simple check for direct cycles
        if ((value == bean) && checkSelfReference(bean, gen, prov, ser)) {
            return;
        }
        // The name is written only after every skip check has passed, so a suppressed property
        // leaves nothing in the output.
        gen.writeFieldName( propName);
        if (typeHandler == null) {
            ser.serialize(value, gen, prov);
        } else {
            ser.serializeWithType(value, gen, prov, typeHandler);
        }
    }

    public void depositSchemaProperty(Object bean, JsonGenerator gen, SerializerProvider prov)
        throws Exception
    {
        // When the generator cannot leave fields out, the property name is written as an omitted
        // field instead.
        if (!gen.canOmitFields()) {
            gen.writeOmittedField(propName.getValue());
        }
    }

    /**
     * Called by serializeAsElement for suppressed values; writes the null serializer's output or a
     * JSON null.
     */
    public void serializeNullValue(Object bean, JsonGenerator gen, SerializerProvider prov)
        throws Exception
    {
        if (nullSerializer != null) {
            nullSerializer.serialize(null, gen, prov);
        } else {
            gen.writeNull();
        }
    }



    @Override
    public String toString() {
        // Describes how the value is read and which serializer is used, e.g. "property 'id'
        // (virtual, no static serializer)" for a writer with neither getter nor field.
        StringBuilder sb = new StringBuilder(40);
        sb.append("property '").append(getName()).append("' (");
        if (getter != null) {
            sb.append("via method ")
                .append(getter.getDeclaringClass().getName())
                .append("#").append(getter.getName());
        } else if (field != null) {
            sb.append("field \"")
                .append(field.getDeclaringClass().getName())
                .append("#").append(field.getName());
        } else {
            sb.append("virtual");
        }

        if (serializer == null) {
            sb.append(", no static serializer");
        } else {
            sb.append(", static serializer of type " + serializer.getClass().getName());
        }
        sb.append(')');
        return sb.toString();
    }
}
