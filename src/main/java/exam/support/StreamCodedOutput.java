/*
 * Buffers protocol-buffer style output for an OutputStream. Each write first reserves space in a
 * ByteArrayEncoder that shares the buffer, flushing pending bytes when the space is short. It then
 * encodes the value into that encoder. Bytes stay in the buffer until flushBuffer runs, either
 * directly or through a reservation, so a caller must flush at the end. Length-delimited fields
 * are written as tag, length and payload, each with its own space check, so one field may straddle
 * a flush.
 */
package exam.support;

import java.io.IOException;
import java.io.OutputStream;

/** Encoder that writes into an output stream through a buffer of the given size. */
public final class StreamCodedOutput extends CodedOutput {
    public final OutputStream out;
    public final byte[] buffer;
    public final ByteArrayEncoder staging;

    public StreamCodedOutput(OutputStream out, int bufferSize) {
        if (out == null) {
            throw new NullPointerException("out");
        }
        this.out = out;
        // The minimum of 20 matches the largest reservation the field writers ask for, so a whole
        // field fits in an empty buffer; a requested size of 8 still gives 20 bytes.
        this.buffer = new byte[Math.max(bufferSize, 20)];
        // The staging encoder writes straight into buffer, and its position counts the bytes not
        // yet sent to out.
        this.staging = new ByteArrayEncoder(buffer, 0, buffer.length);
    }

    /** Makes room for a write of at most size bytes, flushing the buffer first when needed. */
    private ByteArrayEncoder room(int size) throws IOException {
        // A flush sets position back to 0, so the whole buffer is free again for the write that
        // follows.
        if (staging.spaceLeft() < size) {
            flushBuffer();
        }
        return staging;
    }

    @Override
    public void flushBuffer() throws IOException {
        // Only the filled prefix is sent; resetting position lets the next write reuse the buffer
        // from its start.
        out.write(buffer, 0, staging.position);
        staging.position = 0;
    }

    @Override
    public int spaceLeft() {
        throw new UnsupportedOperationException(
                "spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array or ByteBuffer.");
    }

    @Override
    public void writeRawByte(byte value) throws IOException {
        room(1).writeRawByte(value);
    }

    @Override
    public void writeRawBytes(byte[] value, int offset, int length) throws IOException {
        // A payload no longer than the buffer is copied in after at most one flush. A longer one,
        // say 50 bytes with a 20-byte buffer, goes straight to the stream after the pending bytes,
        // so output order is kept.
        if (length <= buffer.length) {
            room(length);
            System.arraycopy(value, offset, buffer, staging.position, length);
            staging.position += length;
        } else {
            flushBuffer();
            out.write(value, offset, length);
        }
    }

    @Override
    public void writeRawVarint32(int value) throws IOException {
        // Five bytes cover the longest 32-bit varint.
        room(5).writeRawVarint32(value);
    }

    @Override
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        room(5).writeTag(fieldNumber, wireType);
    }

    @Override
    public void writeUInt32NoTag(int value) throws IOException {
        room(10).writeUInt32NoTag(value);
    }

    @Override
    public void writeFixed32NoTag(int value) throws IOException {
        room(10).writeFixed32NoTag(value);
    }

    @Override
    public void writeUInt64NoTag(long value) throws IOException {
        room(10).writeUInt64NoTag(value);
    }

    @Override
    public void writeFixed64NoTag(long value) throws IOException {
        room(10).writeFixed64NoTag(value);
    }

    @Override
    public void writeInt32NoTag(int value) throws IOException {
        room(10).writeInt32NoTag(value);
    }

    @Override
    public void writeUInt32Field(int fieldNumber, int value) throws IOException {
        // Twenty bytes cover the tag plus the largest value of any of these field writers.
        room(20).writeUInt32Field(fieldNumber, value);
    }

    @Override
    public void writeFixed32Field(int fieldNumber, int value) throws IOException {
        room(20).writeFixed32Field(fieldNumber, value);
    }

    @Override
    public void writeUInt64Field(int fieldNumber, long value) throws IOException {
        room(20).writeUInt64Field(fieldNumber, value);
    }

    @Override
    public void writeFixed64Field(int fieldNumber, long value) throws IOException {
        room(20).writeFixed64Field(fieldNumber, value);
    }

    @Override
    public void writeBoolField(int fieldNumber, boolean value) throws IOException {
        room(20).writeBoolField(fieldNumber, value);
    }

    @Override
    public void writeInt32Field(int fieldNumber, int value) throws IOException {
        room(20).writeInt32Field(fieldNumber, value);
    }

    @Override
    public void writeSInt32Field(int fieldNumber, int value) throws IOException {
        room(20).writeSInt32Field(fieldNumber, value);
    }

    @Override
    public void writeByteStringField(int fieldNumber, Bytes value) throws IOException {
        // The tag carries wire type 2, length-delimited; field 3 gives 3 << 3 | 2 = 26, followed
        // by the length and the bytes.
        writeRawVarint32(fieldNumber << 3 | 2);
        writeRawVarint32(value.size());
        writeRawBytes(value.bytes, 0, value.size());
    }

    @Override
    public void writeStringField(int fieldNumber, String value) throws IOException {
        // Encoding first lets the length prefix count UTF-8 bytes rather than chars, so "é" counts
        // as 2.
        byte[] bytes = value.getBytes(ByteUtils.UTF_8);
        writeRawVarint32(fieldNumber << 3 | 2);
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes, 0, bytes.length);
    }

    @Override
    public void writeMessageField(int fieldNumber, KeyProto value, SchemaAdapter schema) throws IOException {
        writeRawVarint32(fieldNumber << 3 | 2);
        // The length prefix must equal the number of bytes the schema then writes, or readers
        // misparse what follows.
        writeRawVarint32(((MessageImpl) value).serializedSize(schema));
        schema.writeTo(value, writer);
    }
}
