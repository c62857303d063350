/*
 * Writes protobuf fields one call at a time, each naming its field number, with I/O failures
 * surfacing as IOException. Scalar methods follow the protobuf field types, nested values are
 * written with a SchemaAdapter, and the list methods write repeated fields.
 */
package exam.support;

import java.io.IOException;
import java.util.List;

public interface ProtoWriter {
    void writeBool(int fieldNumber, boolean value) throws IOException;

    void writeEnum(int fieldNumber, int value) throws IOException;

    /**
     * Bytes is the byte-string value type used here and by writeByteStringList.
     */
    void writeByteString(int fieldNumber, Bytes value) throws IOException;
    
    /**
     * Fixed variants match protobuf's fixed-width 4- and 8-byte types, SInt the zigzag-encoded
     * signed types, and UInt the unsigned types, carried in Java's signed int and long.
     */
    void writeFixed32(int fieldNumber, int value) throws IOException;

    void writeFixed64(int fieldNumber, long value) throws IOException;

    void writeInt32(int fieldNumber, int value) throws IOException;

    void writeInt64(int fieldNumber, long value) throws IOException;

    void writeSFixed32(int fieldNumber, int value) throws IOException;

    void writeSFixed64(int fieldNumber, long value) throws IOException;

    void writeSInt32(int fieldNumber, int value) throws IOException;

    void writeSInt64(int fieldNumber, long value) throws IOException;

    void writeString(int fieldNumber, String value) throws IOException;

    void writeUInt32(int fieldNumber, int value) throws IOException;

    void writeUInt64(int fieldNumber, long value) throws IOException;

    /**
     * The schema tells the writer how to serialize the nested object, which is why value is a
     * plain Object.
     */
    void writeMessage(int fieldNumber, Object value, SchemaAdapter schema) throws IOException;

    /**
     * Groups are protobuf's deprecated nested encoding. writeStartGroup and writeEndGroup bracket
     * one group by field number, so every start needs a matching end with the same number.
     */
    @Deprecated
    void writeGroup(int fieldNumber, Object value, SchemaAdapter schema) throws IOException;

    @Deprecated
    void writeStartGroup(int fieldNumber) throws IOException;

    @Deprecated
    void writeEndGroup(int fieldNumber) throws IOException;

    void writeFloat(int fieldNumber, float value) throws IOException;

    void writeDouble(int fieldNumber, double value) throws IOException;

    /**
     * Lists are raw, and the element type is set only by the method name. The packed flag selects
     * protobuf's packed encoding for the repeated field.
     */
    void writeBoolList(int fieldNumber, List value, boolean packed) throws IOException;

    void writeEnumList(int fieldNumber, List value, boolean packed) throws IOException;

    /**
     * Byte-string and string lists take no packed flag because protobuf packs only scalar numeric
     * types, bool and enum included.
     */
    void writeByteStringList(int fieldNumber, List value) throws IOException;

    void writeFixed32List(int fieldNumber, List value, boolean packed) throws IOException;

    void writeFixed64List(int fieldNumber, List value, boolean packed) throws IOException;
    
    void writeInt32List(int fieldNumber, List value, boolean packed) throws IOException;
    
    void writeInt64List(int fieldNumber, List value, boolean packed) throws IOException;
    
    void writeSFixed32List(int fieldNumber, List value, boolean packed) throws IOException;

    void writeSFixed64List(int fieldNumber, List value, boolean packed) throws IOException;
    
    void writeSInt32List(int fieldNumber, List value, boolean packed) throws IOException;

    void writeSInt64List(int fieldNumber, List value, boolean packed) throws IOException;
    
    void writeStringList(int fieldNumber, List value) throws IOException;
    
    void writeUInt32List(int fieldNumber, List value, boolean packed) throws IOException;

    void writeUInt64List(int fieldNumber, List value, boolean packed) throws IOException;

    void writeFloatList(int fieldNumber, List value, boolean packed) throws IOException;
    
    void writeDoubleList(int fieldNumber, List value, boolean packed) throws IOException;
}
