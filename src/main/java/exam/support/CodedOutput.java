/*
 * Defines the writer contract shared by the encoders. It has abstract field writers that prepend a
 * tag, NoTag primitives for raw values, and spaceLeft for the remaining room. Static helpers
 * compute ahead of time how many bytes a varint, tag, length-delimited block or string will take.
 * Length-delimited writers need this because they write the size before the body. Factory methods
 * return an array-backed or stream-backed subclass, and unsafeEnabled is fixed once at class load.
 */
package exam.support;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CodedOutput extends ByteSinkBase {
    public static final Logger logger = Logger.getLogger(CodedOutput.class.getName());
    public static final boolean unsafeEnabled;
    /**
     * Receives message bodies in ArrayCodedOutput.writeMessageField, via SchemaAdapter.writeTo.
     */
    public ProtoWriter writer;

    public abstract void writeStringField(int fieldNumber, String value) throws IOException;

    static {
        // Evaluated once when the class loads, and shared by every encoder.
        unsafeEnabled = MemoryUtil.isAvailable();
    }

    /**
     * The result includes the varint length prefix. For example, "abc" is 3 bytes plus a 1-byte
     * prefix, giving 4. Ill-formed text is measured with String.getBytes, which produces the same
     * bytes writeStringFallback writes.
     */
    public static int computeUtf8Size(String string) {
        int length;
        try {
            length = ByteChecker2.encodedLength(string);
        } catch (UnpairedSurrogateException e) {
            length = string.getBytes(ByteUtils.UTF_8).length;
        }
        return varintSize(length) + length;
    }

    public static boolean isUnsafeEnabled() {
        return unsafeEnabled;
    }

    public static int clampToChunk(int size) {
        // Caps a size at 4096. For example, 10000 gives 4096, and 100 stays 100.
        return size <= 4096 ? size : 4096;
    }

    // Negative values are always written as ten-byte varints.
    public static int int32Size(int number) {
        return number >= 0 ? varintSize(number) : 10;
    }

    public static int tagSize(int tagKey) {
        // The wire-type bits are zero here, so only the field number matters. For example, field
        // 15 gives 120 (one byte) and field 16 gives 128 (two bytes).
        return varintSize(tagKey << 3);
    }

    /**
     * A length-delimited size is prefix plus payload. For example, 200 bytes take a 2-byte prefix,
     * 202 in all. bytesSize below computes the same thing.
     */
    public static int sizeWithLengthPrefix(Bytes bytes) {
        int byteCount = bytes.size();
        return varintSize(byteCount) + byteCount;
    }

    public static int bytesSize(Bytes string) {
        int byteCount = string.size();
        return varintSize(byteCount) + byteCount;
    }

    /**
     * Uses the same prefix-plus-body size, with the body measured by the schema.
     */
    public static int messageSize(KeyProto message, SchemaAdapter inner) {
        int byteCount = ((MessageImpl) message).serializedSize(inner);
        return varintSize(byteCount) + byteCount;
    }

    /**
     * Fails when a writer sized in advance still has room, meaning fewer bytes were written than
     * were reserved.
     */
    public final void checkNoSpaceLeft() {
        if (spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    /**
     * Each mask keeps the bits above the low 7, 14, 21 or 28, so a zero result means the value
     * fits in that many varint bytes. For example, 300 needs 2. A negative int has its top bit set
     * and reports 5, treated as an unsigned 32-bit value.
     */
    public static int varintSize(int value) {
        if ((value & -128) == 0) {
            return 1;
        } else if ((value & -16384) == 0) {
            return 2;
        } else if ((value & -2097152) == 0) {
            return 3;
        } else {
            return (value & -268435456) == 0 ? 4 : 5;
        }
    }

    /**
     * Starts from 2 bytes. It jumps to 6 and drops 28 bits if any bit at 35 or above is set, then
     * adds 2 and drops 14 bits if any bit at 21 or above remains, then adds 1 for bit 14 or above.
     * For example, 2^35 becomes 6 and shifts to 128, which adds nothing, so the result is 6.
     * Negative values take the full 10.
     */
    public static int varint64Size(long value) {
        if ((value & -128L) == 0L) {
            return 1;
        } else if (value < 0L) {
            return 10;
        } else {
            int length = 2;
            if ((value & -34359738368L) != 0L) {
                length = 6;
                value >>>= 28;
            }

            if ((value & -2097152L) != 0L) {
                length += 2;
                value >>>= 14;
            }

            if ((value & -16384L) != 0L) {
                ++length;
            }

            return length;
        }
    }

    @Deprecated
    public static int messageFieldSize(int tagKey, KeyProto value, SchemaAdapter inner) {
        int keySize = varintSize(tagKey << 3);
        int valueSize = ((MessageImpl) value).serializedSize(inner);
        return keySize + keySize + valueSize;
    }

    public static CodedOutput forStream(OutputStream output, int bufferSize) {
        return new StreamCodedOutput(output, bufferSize);
    }

    /**
     * The encoder spans the whole array, from offset 0 to its length.
     */
    public static CodedOutput wrap(byte[] flatArray) {
        int n = flatArray.length;
        return new ByteArrayEncoder(flatArray, 0, n);
    }

    public CodedOutput() {
    }

    public CodedOutput(BuilderMarker access) {
    }

    /**
     * Writes the String.getBytes UTF-8 form behind a varint length prefix. ArrayCodedOutput
     * rewinds its position before calling this.
     */
    public final void writeStringFallback(String string, UnpairedSurrogateException cause) throws IOException {
        logger.logp(Level.WARNING, "com.google.protobuf.CodedOutputStream", "inefficientWriteStringNoTag", "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", cause);
        byte[] bytes = string.getBytes(ByteUtils.UTF_8);

        try {
            int length = bytes.length;
            this.writeRawVarint32(length);
            this.writeRawBytes(bytes, 0, length);
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(e);
        }
    }

    public abstract void writeUInt32Field(int fieldNumber, int value) throws IOException;

    /** Writes a message that sizes and writes itself, length-delimited. */
    public void writeGroupField(int fieldNumber, GroupWriter value) throws IOException {
        writeTag(fieldNumber, 2);
        // serializedSize must agree with what writeTo then writes, since a reader uses this prefix
        // to find where the body ends.
        writeUInt32NoTag(value.serializedSize());
        value.writeTo(this);
    }

    public abstract void writeFixed32Field(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt64Field(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed64Field(int fieldNumber, long value) throws IOException;

    public abstract void writeBoolField(int fieldNumber, boolean value) throws IOException;

    public abstract void writeByteStringField(int fieldNumber, Bytes value) throws IOException;

    public abstract void writeMessageField(int fieldNumber, KeyProto value, SchemaAdapter registry) throws IOException;

    public abstract void writeInt32Field(int fieldNumber, int value) throws IOException;

    public abstract void writeSInt32Field(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed32NoTag(int value) throws IOException;

    public abstract void writeUInt64NoTag(long value) throws IOException;

    public abstract void writeFixed64NoTag(long value) throws IOException;

    public abstract void writeInt32NoTag(int value) throws IOException;

    public abstract void flushBuffer() throws IOException;

    public abstract void writeRawVarint32(int value) throws IOException;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeUInt32NoTag(int value) throws IOException;

    public abstract void writeRawByte(byte value) throws IOException;

    @Override
    public abstract void writeRawBytes(byte[] value, int offset, int length) throws IOException;

    public abstract int spaceLeft();
}
