/*
 * Encodes Protocol Buffers wire data straight into one caller-supplied byte array. `position`
 * marks the next byte to write and `limit` the end of the usable space. Each field writer emits a
 * varint key, made of the field number shifted left three bits and OR'd with a wire type. It then
 * hands the value to a NoTag primitive, which writes varints, little-endian fixed-width numbers,
 * length-prefixed UTF-8 or raw bytes. Array writes that run off the end surface as
 * OutOfSpaceException. Bytes land in the array as each call runs, so there is nothing to flush
 * afterwards.
 */
package exam.support;

import java.io.IOException;

public final class ArrayCodedOutput extends CodedOutput {
    public final byte[] buffer;
    public final int limit;
    /**
     * Index of the next byte to write. The constructor starts it at 0, and spaceLeft reports limit
     * minus this value.
     */
    public int position;

    public ArrayCodedOutput(byte[] buffer, int offset, int length) {
        super(null);
        if (buffer == null) {
            throw new NullPointerException("buffer");
        } else if (((buffer.length - length | length) < 0)) {
            throw new IllegalArgumentException(String.format("Array range is invalid. Buffer.length=%d, offset=%d, length=%d", buffer.length, 0, length));
        } else {
            this.buffer = buffer;
            this.position = 0;
            this.limit = length;
        }
    }

    @Override
    public final int spaceLeft() {
        return this.limit - this.position;
    }

    @Override
    public final void writeTag(int fieldNumber, int wireType) throws IOException {
        // The key packs the wire type into the low three bits. For example, field 1 with wire type
        // 2 gives 8 | 2 = 10, which is one varint byte.
        this.writeUInt32NoTag(fieldNumber << 3 | wireType);
    }

    @Override
    public final void writeInt32Field(int fieldNumber, int value) throws IOException {
        // A bare shift leaves wire type 0, the varint type, as in the other plain varint field
        // writers here.
        this.writeUInt32NoTag(fieldNumber << 3);
        this.writeInt32NoTag(value);
    }

    @Override
    public final void writeUInt64Field(int fieldNumber, long value) throws IOException {
        this.writeUInt32NoTag(fieldNumber << 3);
        this.writeUInt64NoTag(value);
    }

    @Override
    public final void writeFixed32Field(int fieldNumber, int value) throws IOException {
        // Wire type 5 marks a four-byte fixed value, while writeFixed64Field below uses 1 for
        // eight bytes.
        this.writeUInt32NoTag(fieldNumber << 3 | 5);
        this.writeFixed32NoTag(value);
    }

    @Override
    public final void writeFixed64Field(int fieldNumber, long value) throws IOException {
        this.writeUInt32NoTag(fieldNumber << 3 | 1);
        this.writeFixed64NoTag(value);
    }

    @Override
    public final void writeBoolField(int fieldNumber, boolean value) throws IOException {
        this.writeUInt32NoTag(fieldNumber << 3);
        // A boolean is one varint byte, 1 or 0.
        this.writeRawByte(value ? (byte) 1 : 0);
    }

    @Override
    public final void writeStringField(int fieldNumber, String value) throws IOException {
        this.writeUInt32NoTag(fieldNumber << 3 | 2);
        this.writeStringNoTag(value);
    }

    @Override
    public final void writeUInt32Field(int fieldNumber, int value) throws IOException {
        this.writeUInt32NoTag(fieldNumber << 3);
        this.writeUInt32NoTag(value);
    }

    @Override
    public final void writeGroupField(int fieldNumber, GroupWriter value) throws IOException {
        this.writeUInt32NoTag(fieldNumber << 3 | 2);
        // The body's size has to be known before its bytes, because the varint length prefix is
        // written first.
        this.writeUInt32NoTag(value.serializedSize());
        value.writeTo(this);
    }

    @Override
    public final void writeUInt32NoTag(int value) throws IOException {
        try {
            // Masking with -128 tests for any bits above the low seven. Each loop byte carries
            // seven bits with the 128 continuation bit set. For example, 300 writes 0xAC and then
            // 0x02.
            while ((value & -128) != 0) {
                this.buffer[this.position++] = (byte) ((value & 127) | 128);
                value >>>= 7;
            }

            this.buffer[this.position++] = (byte) value;
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", this.position, this.limit, 1), e);
        }
    }

    @Override
    public final void writeInt32NoTag(int value) throws IOException {
        // Negative values are sign-extended to 64 bits, so they always take ten varint bytes,
        // matching CodedOutput.int32Size. For example, -1 becomes nine 0xFF bytes followed by
        // 0x01.
        if (value >= 0) {
            this.writeUInt32NoTag(value);
        } else {
            this.writeUInt64NoTag((long) value);
        }

    }

    @Override
    public final void writeUInt64NoTag(long value) throws IOException {
        // A 64-bit varint needs at most ten bytes, so with ten bytes left the whole value fits.
        // This branch then writes through MemoryUtil without catching bounds errors. Otherwise the
        // checked array path below is used.
        if (CodedOutput.isUnsafeEnabled() && this.spaceLeft() >= 10) {
            while ((value & -128L) != 0L) {
                MemoryUtil.putByte(this.buffer, this.position++, (byte) ((((int) value) & 127) | 128));
                value >>>= 7;
            }

            MemoryUtil.putByte(this.buffer, this.position++, (byte) ((int) value));
        } else {
            try {
                while ((value & -128L) != 0L) {
                    this.buffer[this.position++] = (byte) ((((int) value) & 127) | 128);
                    value >>>= 7;
                }

                this.buffer[this.position++] = (byte) ((int) value);
            } catch (IndexOutOfBoundsException e) {
                throw new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", this.position, this.limit, 1), e);
            }
        }

    }

    // Little-endian; the stored position only advances once the last byte is reached.
    @Override
    public final void writeFixed32NoTag(int value) throws IOException {
        try {
            byte[] buffer = this.buffer;
            int position = this.position;
            buffer[position++] = (byte) (value & 255);
            buffer[position++] = (byte) (value >> 8 & 255);
            buffer[position++] = (byte) (value >> 16 & 255);
            this.position = position + 1;
            buffer[position] = (byte) (value >> 24 & 255);
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", this.position, this.limit, 1), e);
        }
    }

    @Override
    public final void writeFixed64NoTag(long value) throws IOException {
        try {
            byte[] buffer = this.buffer;
            int position = this.position;
            // Uses the same little-endian layout as writeFixed32NoTag, over eight bytes. For
            // example, 1L writes 0x01 followed by seven zero bytes.
            buffer[position++] = (byte) ((int) (value & 255L));
            buffer[position++] = (byte) ((int) (value >> 8 & 255L));
            buffer[position++] = (byte) ((int) (value >> 16 & 255L));
            buffer[position++] = (byte) ((int) (value >> 24 & 255L));
            buffer[position++] = (byte) ((int) (value >> 32 & 255L));
            buffer[position++] = (byte) ((int) (value >> 40 & 255L));
            buffer[position++] = (byte) ((int) (value >> 48 & 255L));
            this.position = position + 1;
            buffer[position] = (byte) ((int) (value >> 56 & 255L));
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", this.position, this.limit, 1), e);
        }
    }

    public final void writeStringNoTag(String value) throws IOException {
        int oldPosition = this.position;

        try {
            // UTF-8 needs at most three bytes per UTF-16 char, so value.length() * 3 bounds the
            // encoded length. When that bound and the char count need the same number of varint
            // bytes, the prefix width is fixed. For example, 40 chars give 40 and 120, both one
            // byte. 50 chars give 50 (one byte) and 150 (two), so the else branch measures first.
            int maxEncodedSize = CodedOutput.varintSize(value.length() * 3);
            int maxLength = CodedOutput.varintSize(value.length());
            if (maxLength == maxEncodedSize) {
                // The length prefix size is known up front: encode in place, then fill in the prefix.
                this.position = oldPosition + maxLength;
                // encode returns the index just past the last byte it wrote, so the payload size
                // is that index minus the start. For example, oldPosition 10, a one-byte prefix
                // and five ASCII chars return 16, so the prefix written is 16 - 10 - 1 = 5.
                int length = ByteChecker2.encode(value, this.buffer, this.position, this.spaceLeft());
                // The real byte count lies between value.length() and three times it. Its varint
                // therefore has exactly maxLength bytes and fills the reserved gap without moving
                // the text.
                this.position = oldPosition;
                this.writeUInt32NoTag(length - oldPosition - maxLength);
                this.position = length;
            } else {
                // Here the exact UTF-8 length is computed first, so the prefix can be written
                // before the text.
                this.writeUInt32NoTag(ByteChecker2.encodedLength(value));
                this.position = ByteChecker2.encode(value, this.buffer, this.position, this.spaceLeft());
            }

        } catch (UnpairedSurrogateException e) {
            // Rewinds so the fallback overwrites whatever was already written for this string.
            this.position = oldPosition;
            this.writeStringFallback(value, e);
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(e);
        }
    }

    @Override
    public final void writeRawByte(byte value) throws IOException {
        try {
            this.buffer[this.position++] = value;
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", this.position, this.limit, 1), e);
        }
    }

    @Override
    public final void writeRawBytes(byte[] value, int offset, int length) throws IOException {
        this.writeRawByteArray(value, offset, length);
    }

    public final void writeRawByteArray(byte[] value, int offset, int length) throws IOException {
        try {
            // System.arraycopy checks the whole range before copying, and position advances only
            // after it succeeds. A failed copy therefore leaves position where it was.
            System.arraycopy(value, offset, this.buffer, this.position, length);
            this.position += length;
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", this.position, this.limit, length), e);
        }
    }

    @Override
    public final void flushBuffer() {
    }

    @Override
    public final void writeRawVarint32(int value) throws IOException {
        this.writeUInt32NoTag(value);
    }

    @Override
    public final void writeSInt32Field(int fieldNumber, int value) throws IOException {
        // ZigZag mapping keeps small negative numbers short: 0→0, -1→1, 1→2, -2→3.
        this.writeUInt32Field(fieldNumber, (value << 1) ^ (value >> 31));
    }

    @Override
    public final void writeByteStringField(int fieldNumber, Bytes value) throws IOException {
        this.writeUInt32NoTag(fieldNumber << 3 | 2);
        this.writeUInt32NoTag(value.size());
        // The prefix is the byte count from size(), and value.writeTo then writes that many bytes
        // through this encoder.
        value.writeTo(this);
    }

    @Override
    public final void writeMessageField(int fieldNumber, KeyProto value, SchemaAdapter schema) throws IOException {
        this.writeUInt32NoTag(fieldNumber << 3 | 2);
        this.writeUInt32NoTag(((MessageImpl) value).serializedSize(schema));
        // The body goes to the inherited writer field rather than to this encoder directly. Its
        // size was computed from the same schema.
        schema.writeTo(value, writer);
    }
}
