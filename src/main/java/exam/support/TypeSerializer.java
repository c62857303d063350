/*
 * Defines how a polymorphic value's type id is written around the value. Most kinds of value have
 * a prefix method paired with a suffix method, which callers invoke before and after the value's
 * own output; scalars have only a prefix. beforeSerialize and afterSerialize are the one concrete
 * pair and bracket the value with writeTypePrefix and writeTypeSuffix. forProperty yields a writer
 * for one property, and getInclusion reports how the id is placed.
 */
package exam.support;

import java.io.IOException;

/** Writes the type id that goes with a polymorphic value, before and after the value itself. */
public abstract class TypeSerializer {
    /**
     * The caller names the class the id is based on, which may differ from the value's runtime
     * class; beforeSerialize is the path that always uses the runtime class.
     */
    public abstract void writeTypePrefix(Object value, JsonGenerator gen, Class<?> type) throws IOException;

    public abstract void writeTypeSuffix(Object value, JsonGenerator gen) throws IOException;

    /** A writer like this one for values of {@code property}. */
    public abstract TypeSerializer forProperty(BeanProperty property);

    public abstract TypeInfo.Inclusion getInclusion();

    /** Name of the property the type id is written as, where it is written as one; else null. */
    public abstract String getPropertyName();

    public abstract void writeScalarPrefix(Object value, JsonGenerator gen) throws IOException;

    public abstract void writeObjectPrefix(Object value, JsonGenerator gen) throws IOException;

    public abstract void writeObjectSuffix(Object value, JsonGenerator gen) throws IOException;

    public abstract void writeArrayPrefix(Object value, JsonGenerator gen) throws IOException;

    public abstract void writeArraySuffix(Object value, JsonGenerator gen) throws IOException;

    /** The prefix of a scalar, with the given type id. */
    public abstract void writeTypeIdPrefix(Object value, JsonGenerator gen, String typeId) throws IOException;

    /** The prefix and suffix of an object, with the given type id. */
    public abstract void writePropertyPrefix(Object value, JsonGenerator gen, String typeId) throws IOException;

    public abstract void writePropertySuffix(Object value, JsonGenerator gen, String typeId) throws IOException;

    /** The prefix and suffix of an array, with the given type id. */
    public abstract void writeFieldPrefix(Object value, JsonGenerator gen, String typeId) throws IOException;

    public abstract void writeFieldSuffix(Object value, JsonGenerator gen, String typeId) throws IOException;

    public void beforeSerialize(Object value, JsonGenerator gen) throws IOException {
        // Calls getClass on value, so a null value throws NullPointerException before anything is
        // written. The runtime class is passed, not a declared type, so a subclass instance is
        // described by its own class.
        writeTypePrefix(value, gen, value.getClass());
    }

    public void afterSerialize(Object value, JsonGenerator gen) throws IOException {
        writeTypeSuffix(value, gen);
    }
}
