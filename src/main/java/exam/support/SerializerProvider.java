/*
 * Carries the state of one write and looks up serializers for it. It holds date settings, the
 * active view, the write's attributes, filters by id, enabled features and the identity map of
 * object ids that bean serializers fill as they go. Subclasses supply serializer lookup and type
 * narrowing. contextualize lets a found serializer adapt to the property it writes. Dates default
 * to epoch millis, or to UTC text when timestamps are off.
 */
package exam.support;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Locale;
import java.util.TimeZone;

/** The context serializers are looked up and called in. */
public abstract class SerializerProvider {
    /** Whether dates without a format of their own are written as epoch millis. */
    public boolean datesAsTimestamps = true;

    /**
     * Built lazily by writeDateValue the first time dates are written as text, unless set
     * beforehand.
     */
    public DateFormat dateFormat;

    /** The view being written, or null for all. */
    public Class<?> activeView;

    /** Attributes of this write, looked up by key. */
    public ContextAttributes attributes = ContextAttributes.empty();

    public Object getAttribute(Object key) {
        // Delegates the lookup to the attributes object for this write.
        return attributes.get(key);
    }

    /** Property filters by filter id. */
    public final Map<Object, PropertyFilter> filters = new HashMap<Object, PropertyFilter>();

    /** Ids of the beans written so far that have object ids. */
    public final Map<Object, Object> objectIds = new IdentityHashMap<Object, Object>();

    /**
     * Empty at first, so isEnabled is false for every feature until one is added.
     */
    public final Set<WriteFeature> enabledFeatures = EnumSet.noneOf(WriteFeature.class);

    public boolean isEnabled(WriteFeature feature) {
        return enabledFeatures.contains(feature);
    }

    /** Reports a problem met while writing. */
    public void reportProblem(String message) throws JsonMappingException {
        // Always throws; it never returns normally.
        throw new JsonMappingException(null, message);
    }

    /** Writes a null value. */
    public void defaultSerializeNull(JsonGenerator gen) throws IOException {
        gen.writeNull();
    }

    /** The serializer for values of {@code type} written through {@code property}. */
    public abstract JsonSerializer<Object> findValueSerializer(Class<?> type, BeanProperty property) throws JsonMappingException;

    public abstract JsonSerializer<Object> findValueSerializer(JavaType type, BeanProperty property) throws JsonMappingException;

    /** The serializer for values of {@code type}, wrapped with a type id writer where the type needs one. */
    public abstract JsonSerializer<Object> findTypedValueSerializer(Class<?> type, boolean cache, BeanProperty property) throws JsonMappingException;

    /** The serializer for the declared type of {@code property}. */
    public abstract JsonSerializer<Object> findPrimarySerializer(JavaType type, BeanProperty property) throws JsonMappingException;

    /** {@code ser} set up for {@code property} where it takes such a setup. */
    public JsonSerializer<?> contextualize(JsonSerializer<?> ser, BeanProperty property) throws JsonMappingException {
        // Serializers that are not contextual are returned as they are.
        return (ser instanceof ContextualSerializer) ? ((ContextualSerializer) ser).createContextual(this, property) : ser;
    }

    /** {@code base} narrowed to its subclass {@code subclass}, keeping its type parameters. */
    public abstract JavaType constructType(JavaType base, Class<?> subclass);

    /** Writes a date the default way: epoch millis, or ISO-8601 text in UTC. */
    public void writeDateValue(Date date, JsonGenerator gen) throws IOException {
        if (datesAsTimestamps) {
            // Writes milliseconds since the epoch, e.g. 0 for the epoch itself.
            gen.writeNumber(date.getTime());
            return;
        }
        // The format is made once and reused. SimpleDateFormat is not thread-safe, so a provider
        // must not write dates from several threads at once.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
            // Pinning UTC makes the text independent of the device zone; the epoch is written as
            // 1970-01-01T00:00:00.000+0000.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        gen.writeString(dateFormat.format(date));
    }
}
