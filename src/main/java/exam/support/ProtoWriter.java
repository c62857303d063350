package exam.support;

import java.io.IOException;
import java.util.List;

/**
 * Writes protobuf fields by field number; list variants take a packed flag choosing packed or
 * repeated encoding.
 */
public interface ProtoWriter {
    void writeBool(int fieldNumber, boolean value) throws IOException;

    void writeEnum(int fieldNumber, int value) throws IOException;

    void writeByteString(int fieldNumber, Bytes value) throws IOException;
    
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
     * The schema adapter serializes the nested message value.
     */
    void writeMessage(int paramInt, Object value, SchemaAdapter schema) throws IOException;

    /**
     * Group encoding is deprecated; writeMessage is preferred.
     */
    @Deprecated
    void writeGroup(int paramInt, Object value, SchemaAdapter schema) throws IOException;

    @Deprecated
    void writeStartGroup(int paramInt) throws IOException;

    @Deprecated
    void writeEndGroup(int paramInt) throws IOException;

    void writeFloat(int paramInt, float value) throws IOException;

    void writeDouble(int paramInt, double value) throws IOException;

    /**
     * When packed is true the list is written as one length-delimited field.
     */
    void writeBoolList(int fieldNumber, List value, boolean packed) throws IOException;

    void writeEnumList(int fieldNumber, List value, boolean packed) throws IOException;

    void writeByteStringList(int paramInt, List value) throws IOException;

    void writeFixed32List(int fieldNumber, List value, boolean packed) throws IOException;

    void writeFixed64List(int fieldNumber, List value, boolean packed) throws IOException;
    
    void writeInt32List(int paramInt, List paramList, boolean paramBoolean) throws IOException;
    
    void writeInt64List(int paramInt, List paramList, boolean paramBoolean) throws IOException;
    
    void writeSFixed32List(int fieldNumber, List value, boolean packed) throws IOException;

    void writeSFixed64List(int paramInt, List paramList, boolean paramBoolean) throws IOException;
    
    void writeSInt32List(int fieldNumber, List value, boolean packed) throws IOException;

    void writeSInt64List(int fieldNumber, List value, boolean packed) throws IOException;
    
    void writeStringList(int fieldNumber, List value) throws IOException;
    
    void writeUInt32List(int fieldNumber, List value, boolean packed) throws IOException;

    void writeUInt64List(int fieldNumber, List value, boolean packed) throws IOException;

    void writeFloatList(int paramInt, List paramList, boolean paramBoolean) throws IOException;
    
    void writeDoubleList(int paramInt, List paramList, boolean paramBoolean) throws IOException;
}
