package exam.support;

import java.io.IOException;

/** Writes JSON content value by value. */
public abstract class JsonGenerator {
    /** The value whose content is being written. */
    public Object currentValue;

    /** Makes {@code value} the one whose content is written next. */
    public void writeValue(Object value) {
        // Only records the value. Nothing is written to the output.
        currentValue = value;
    }

    public abstract void writeString(String text) throws IOException;

    public abstract void writeBoolean(boolean state) throws IOException;

    public abstract void writeNull() throws IOException;

    /** Starts an array of {@code size} elements. */
    public abstract void writeStartArray(int size) throws IOException;

    public abstract void writeEndArray() throws IOException;

    public abstract void writeStartArray() throws IOException;

    public abstract void writeStartObject() throws IOException;

    public abstract void writeEndObject() throws IOException;

    /** Starts an object for {@code forValue}. */
    public void writeStartObject(Object forValue) throws IOException {
        // The object is opened before forValue becomes the current value.
        writeStartObject();
        writeValue(forValue);
    }

    public abstract void writeFieldName(SerializedKey name) throws IOException;

    /** Whether a property left out may simply be skipped; plain JSON allows it. */
    public boolean canOmitFields() {
        // When this is true, callers need not call writeOmittedField, and this base version writes
        // nothing.
        return true;
    }

    /** Marks a property left out, for formats that can't skip one. */
    public void writeOmittedField(String fieldName) throws IOException {
    }

    /** Whether the output format has type ids of its own; plain JSON has none. */
    public boolean canWriteTypeId() {
        // Callers check this before calling writeTypeId, which throws in this base class.
        return false;
    }

    /** Writes a type id the output format's own way. */
    public void writeTypeId(Object id) throws IOException {
        // A subclass that returns true from canWriteTypeId must override this.
        throw new IOException("No native support for writing Type Ids");
    }

    public abstract void writeNumber(long value) throws IOException;

    public abstract void writeNumber(float value) throws IOException;

    public abstract void writeNumber(double value) throws IOException;
}
