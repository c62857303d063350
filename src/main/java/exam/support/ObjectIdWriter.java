/*
 * Base holder for id-writing settings: the property name, the serializer for id values and the
 * always-as-id flag are fixed at construction, and subclasses supply how a new id is made for each
 * bean.
 */
package exam.support;

/** Writes object ids: a bean met the first time gets its id as a property, later it is written as the id alone. */
public abstract class ObjectIdWriter {
    public final SerializedKey propertyName;
    public final JsonSerializer<Object> serializer;
    /** Whether even the first time only the id is written. */
    public final boolean alwaysAsId;

    public ObjectIdWriter(SerializedKey propertyName, JsonSerializer<Object> serializer, boolean alwaysAsId) {
        this.propertyName = propertyName;
        this.serializer = serializer;
        this.alwaysAsId = alwaysAsId;
    }

    /** A new id for {@code bean}. */
    public abstract Object generateId(Object bean);
}
