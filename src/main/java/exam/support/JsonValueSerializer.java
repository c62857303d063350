/*
 * Serializes an object by calling one accessor on it and writing the returned value with a value
 * serializer. When static typing is enabled or the declared type is final, createContextual
 * resolves that serializer in advance through withResolved; otherwise serialize looks one up from
 * the runtime class on every call. With type information, the outer bean's type id is written
 * around the value, either directly for statically typed simple values or through
 * DelegatingWriter. Failures thrown through reflection are unwrapped and rethrown with the
 * accessor name in the path.
 */
package exam.support;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

/**
 * Serializer that writes the value returned by a single accessor
 * method, delegating to a serializer for that value.
 */
@SerializerAnnotation
public class JsonValueSerializer
	extends StdSerializer<Object>
	implements ContextualSerializer
{
	/**
	 * Accessor whose return value is serialized.
	 */
	public final AnnotatedMethodItem property;

	/**
	 * Serializer for the value; null when it is looked up at runtime.
	 */
	public final JsonSerializer<Object> valueSerializer;

	/**
	 * Context passed along when looking up value serializers.
	 */
	public final BeanProperty beanProperty;
	
	/**
	 * Flag needed if {@link #valueSerializer} set, to know whether
	 * it is to be used for all types (false), or just declared type (true)
	 */
	public final boolean staticTyping;

	/*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
	 */

	public JsonValueSerializer(AnnotatedMethodItem property, JsonSerializer<?> ser)
	{
		// This constructor leaves beanProperty null and sets staticTyping to true whatever ser is;
		// createContextual can later produce an instance that carries a property.
		super(property.getType());
		this.property = property;
		this.valueSerializer = (JsonSerializer<Object>) ser;
		this.beanProperty = null;
		this.staticTyping = true;
	}

	@Override
	public void serialize(Object bean, JsonGenerator gen, SerializerProvider prov)
			throws IOException
	{
		try {
			Object value = property.getValue(bean);
			// A null accessor result is written by the provider as null, and no value serializer
			// is looked up.
			if (value == null) {
				prov.defaultSerializeNull(gen);
				return;
			}
			JsonSerializer<Object> ser = this.valueSerializer;
			if (ser == null) {
				// look up a serializer for the runtime type of the value
				ser = prov.findTypedValueSerializer(value.getClass(), true, beanProperty);
			}
			ser.serialize(value, gen, prov);
		} catch (IOException e) {
			// IOExceptions are rethrown as they are, so generator failures are not wrapped.
			throw e;
		} catch (Exception e) {
			// unwrap reflection wrappers to report the real cause
			Throwable t =  e;
			// Strips nested InvocationTargetExceptions down to the first one without a cause; an
			// Error is rethrown unchanged, and anything else is wrapped with the bean and a path
			// made of the accessor name followed by "()".
			while (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			if (t instanceof Error) {
				throw (Error)t;
			}
			throw JsonMappingException.wrapWithPath(t, bean, property.getName()+"()");
		}
	}

	@Override
	public void serializeWithType(Object bean, JsonGenerator gen, SerializerProvider provider, TypeSerializer typeSer)
			throws IOException
	{
		try {
			final Object value = property.getValue(bean);
			if (value == null) {
				provider.defaultSerializeNull(gen);
				return;
			}
			JsonSerializer<Object> ser = this.valueSerializer;
			if (ser == null) {
				final Class<?> cc = value.getClass();
				// Unlike serialize, which calls findTypedValueSerializer, this calls
				// findValueSerializer; the type ids come from the DelegatingWriter passed below.
				ser = provider.findValueSerializer(cc, beanProperty);
			} else {
				// with static typing, the outer type information wraps the plain value
				if (staticTyping) {
					typeSer.writeScalarPrefix(bean, gen);
					ser.serialize(value, gen, provider);
					// The suffix has to follow the value to close the wrapper that the prefix
					// opened.
					typeSer.writeTypeSuffix(bean, gen);
					return;
				}
			}
			// DelegatingWriter makes the type id describe the bean rather than the returned value.
			ser.serializeWithType(value, gen, provider, new DelegatingWriter(typeSer, bean));
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			// unwrap reflection wrappers to report the real cause
			Throwable t =  e;
			while (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			if (t instanceof Error) {
				throw (Error)t;
			}
			throw JsonMappingException.wrapWithPath(t, bean, property.getName()+"()");
		}
	}

	@Override
	public JsonSerializer<?> createContextual(SerializerProvider prov,
			BeanProperty beanProperty)
					throws JsonMappingException
	{
		JsonSerializer<Object> ser = this.valueSerializer;
		if (ser == null) { // no serializer, find out declared type
			JavaType t = property.getType();
			// A serializer is fixed in advance only when static typing is on or the declared type
			// is final; otherwise this unresolved instance is returned and serialize finds one for
			// each value.
			if (prov.isEnabled(WriteFeature.USE_STATIC_TYPING) || t.isFinal()) {
				ser = prov.findPrimarySerializer(t, beanProperty);
				// The resulting staticTyping is true only for the simple types that
				// isStaticTypeSafe accepts.
				return withResolved(beanProperty, ser, isStaticTypeSafe(t.getRawClass(), ser));
			}
			return this;
		}
		// An existing serializer is contextualized for the property and keeps the current
		// staticTyping.
		return withResolved(beanProperty, prov.contextualize(ser, beanProperty), staticTyping);
	}

	public boolean isStaticTypeSafe(Class<?> rawType, JsonSerializer<?> ser) {
		// Accepts only int, boolean, double, their wrappers and String, and then only when ser is
		// a default serializer; for example, long or Long gives false.
		if (rawType.isPrimitive()) {
			if ((rawType != Integer.TYPE) && (rawType != Boolean.TYPE) && (rawType != Double.TYPE)) {
				return false;
			}
		} else {
			if (rawType != String.class &&
					rawType != Integer.class && rawType != Boolean.class && rawType != Double.class) {
				return false;
			}
		}
		return isDefaultSerializer(ser);
	}

	public JsonValueSerializer withResolved(BeanProperty beanProperty,
			JsonSerializer<?> ser, boolean staticTyping)
	{
		// Compares by identity, so the same property, the same serializer and the same flag reuse
		// this instance.
		if ((this.beanProperty == beanProperty) && (valueSerializer == ser) && (staticTyping == this.staticTyping)) {
			return this;
		}
		return new JsonValueSerializer(this, beanProperty, ser, staticTyping);
	}

	/**
	 * Alternate constructor that is (mostly) used to create actual resolved
	 * instance by {@link #createContextual}.
	 */
	public JsonValueSerializer(JsonValueSerializer src,
			BeanProperty beanProperty, JsonSerializer<?> ser, boolean staticTyping)
	{
		// Takes the handled type from src and falls back to Object when it is null.
		super(rawObjectClass(src.handledType()));
		property = src.property;
		valueSerializer = (JsonSerializer<Object>) ser;
		this.beanProperty = beanProperty;
		this.staticTyping = staticTyping;
	}

	public static final Class<Object> rawObjectClass(Class<?> cls) {
		return (cls == null) ? Object.class : (Class<Object>) cls;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("(@JsonValue serializer for method ");
		sb.append(property.getDeclaringClass());
		sb.append("#");
		sb.append(property.getName());
		sb.append(")");
		return sb.toString();
	}

	// Writer that passes the outer bean instead of the value to the wrapped writer
	public static class DelegatingWriter
	extends TypeSerializer
	{
		public final TypeSerializer writer;
		public final Object bean;

		/**
		 * Every call goes to the wrapped writer, with the stored outer bean in place of the value
		 * argument.
		 */
		public DelegatingWriter(TypeSerializer w, Object b) {
			writer = w;
			bean = b;
		}

		@Override
		public TypeSerializer forProperty(BeanProperty newInfo) {
			// Scoping the writer to another property is not supported, so this always throws.
			throw new UnsupportedOperationException();
		}

		@Override
		public void writeTypeIdPrefix(Object value, JsonGenerator gen, String typeId) throws IOException {
			// The value argument is dropped and bean is passed instead; the type id and generator
			// are passed on unchanged.
			writer.writeTypeIdPrefix(bean, gen, typeId);
		}

		@Override
		public String getPropertyName() {
			// The property name and inclusion come straight from the wrapped writer.
			return writer.getPropertyName();
		}

		@Override
		public TypeInfo.Inclusion getInclusion() {
			return writer.getInclusion();
		}

		@Override
		public void writeScalarPrefix(Object value, JsonGenerator gen) throws IOException {
			writer.writeScalarPrefix(bean, gen);
		}

		@Override
		public void writeTypeSuffix(Object value, JsonGenerator gen) throws IOException {
			writer.writeTypeSuffix(bean, gen);
		}

		@Override
		public void writePropertyPrefix(Object value, JsonGenerator gen, String propertyName) throws IOException {
			writer.writePropertyPrefix(bean, gen, propertyName);
		}

		@Override
		public void writeFieldPrefix(Object value, JsonGenerator gen, String fieldName) throws IOException {
			writer.writeFieldPrefix(bean, gen, fieldName);
		}

		@Override
		public void writeTypePrefix(Object value, JsonGenerator gen, Class<?> view) throws IOException {
			writer.writeTypePrefix(bean, gen, view);
		}

		@Override
		public void writePropertySuffix(Object value, JsonGenerator gen, String typeId) throws IOException {
			writer.writePropertySuffix(bean, gen, typeId);
		}

		@Override
		public void writeArraySuffix(Object value, JsonGenerator gen) throws IOException {
			writer.writeArraySuffix(bean, gen);
		}

		@Override
		public void writeFieldSuffix(Object value, JsonGenerator gen, String fieldName) throws IOException {
			writer.writeFieldSuffix(bean, gen, fieldName);
		}

		@Override
		public void writeArrayPrefix(Object value, JsonGenerator gen) throws IOException {
			writer.writeArrayPrefix(bean, gen);
		}

		@Override
		public void writeObjectPrefix(Object value, JsonGenerator gen) throws IOException {
			writer.writeObjectPrefix(bean, gen);
		}

		@Override
		public void writeObjectSuffix(Object value, JsonGenerator gen) throws IOException {
			writer.writeObjectSuffix(bean, gen);
		}
	}
}
