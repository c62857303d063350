package exam.support;

/** Reads and writes the fields of messages of one type. */
public interface SchemaAdapter {
    void writeTo(Object message, ProtoWriter writer) throws java.io.IOException;

    /**
     * Size in bytes of what writeTo writes for the same message.
     */
    int getSerializedSize(Object message);
}
