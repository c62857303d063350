/*
 * Common base for type-specific JSON serializers. Subclasses implement serialize, and the base
 * supplies the handled class, type-id wrapping, format lookup and error wrapping.
 * serializeWithType brackets serialize between the type serializer's prefix and suffix. The
 * wrapAndThrow pair turns a failure in an element or property into a JsonMappingException that
 * carries where it happened.
 */
package exam.support;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

/** Base of the serializers that write values of one type as JSON. */
public abstract class StdSerializer<T> extends JsonSerializer<T> {
    public final Class<T> handledType;

    protected StdSerializer(Class<T> type) {
        this.handledType = type;
    }

    @SuppressWarnings("unchecked")
    protected StdSerializer(JavaType type) {
        // Takes the raw class of the JavaType; the cast is unchecked, so T is not verified against
        // it.
        this.handledType = (Class<T>) type.rawClass;
    }

    @SuppressWarnings("unchecked")
    protected StdSerializer(Class<?> type, boolean dummy) {
        // Accepts any class regardless of T. StringSerializer uses it to give a
        // StdSerializer<Object> String.class as its handled type.
        this.handledType = (Class<T>) type;
    }

    public abstract void serialize(T value, JsonGenerator gen, SerializerProvider provider) throws IOException;

    public Class<T> handledType() {
        return handledType;
    }

    /** The format settings {@code property} carries for {@code type}; null without a property. */
    protected JsonFormat.Overrides findFormatOverrides(SerializerProvider provider, BeanProperty property, Class<?> type) {
        return (property == null) ? null : property.findFormatOverrides(provider, type);
    }

    /** Writes the value wrapped in its type id, as {@code typeSer} places it. */
    public void serializeWithType(T value, JsonGenerator gen, SerializerProvider provider, TypeSerializer typeSer) throws IOException {
        typeSer.writeTypePrefix(value, gen, handledType);
        serialize(value, gen, provider);
        typeSer.writeTypeSuffix(value, gen);
    }

    /** Rethrows {@code t} from writing element {@code index} of {@code bean}, wrapped with that place unless it is a plain I/O error. */
    public void wrapAndThrow(SerializerProvider provider, Throwable t, Object bean, int index) throws IOException {
        // The index becomes the path name as text; element 3 is reported as "3".
        wrapAndThrow(provider, t, bean, String.valueOf(index));
    }

    /** As above, for the property {@code fieldName} of {@code bean}. */
    public void wrapAndThrow(SerializerProvider provider, Throwable t, Object bean, String fieldName) throws IOException {
        // Unwraps nested reflection wrappers down to the first cause that is not one. An
        // InvocationTargetException wrapping another one wrapping an IOException ends at the
        // IOException.
        while (t instanceof InvocationTargetException && t.getCause() != null) {
            t = t.getCause();
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        // A JsonMappingException is not rethrown here; it goes on to wrapWithPath with this bean
        // and field name.
        if (t instanceof IOException && !(t instanceof JsonMappingException)) {
            throw (IOException) t;
        }
        throw JsonMappingException.wrapWithPath(t, bean, fieldName);
    }

    /** Whether {@code ser} is one of the library's own standard serializers. */
    protected boolean isDefaultSerializer(JsonSerializer<?> ser) {
        // Null gives false; otherwise only the class's SerializerAnnotation decides.
        return ser != null && ser.getClass().getAnnotation(SerializerAnnotation.class) != null;
    }

}
