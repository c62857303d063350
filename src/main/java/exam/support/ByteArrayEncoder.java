package exam.support;

import java.io.IOException;

/** Encoder that writes directly into a fixed {@code byte} array. */
public final class ByteArrayEncoder extends CodedOutput {
  public final byte[] buffer;
  public final int limit;
  public int position;

  /**
   * Creates a new instance which writes directly to the provided {@code byte} array, starting at
   * index 0.
   *
   * @param buffer the buffer to write to
   * @param offset not used; writing always starts at index 0
   * @param length the number of bytes to write to
   */
  public ByteArrayEncoder(byte[] buffer, int offset, int length) {
    super(null);
    if (buffer == null) {
      throw new NullPointerException("buffer");
    }

    final int bufferLength = buffer.length;
    // The result is negative if length is negative or exceeds the buffer. For example, a 10-byte
    // buffer with length 12 gives -2 and throws.
    if (((bufferLength - length) | length) < 0) {
      throw new IllegalArgumentException(
          String.format(
              "Array range is invalid. Buffer.length=%d, offset=%d, length=%d",
              bufferLength, 0, length));
    }

    this.buffer = buffer;
    position = 0;
    limit = length;
  }

  @Override
  public int spaceLeft() {
    return limit - position;
  }

  @Override
  public void writeRawByte(byte value) throws IOException {
    try {
      // An out-of-range index is reported as OutOfSpaceException, with the cause attached.
      buffer[position++] = value;
    } catch (IndexOutOfBoundsException e) {
      throw new OutOfSpaceException(String
          .format("Pos: %d, limit: %d, len: %d", position, limit, 1), e);
    }
  }

  @Override
  public void writeRawBytes(byte[] value, int offset, int length)
      throws IOException {
    writeRawByteArray(value, offset, length);
  }

  public void writeRawByteArray(byte[] value, int offset, int length)
      throws IOException {
    try {
      // arraycopy checks bounds before copying, so on failure nothing is copied and position stays
      // unchanged.
      System.arraycopy(value, offset, buffer, position, length);
      position += length;
    } catch (IndexOutOfBoundsException e) {
      throw new OutOfSpaceException(String
          .format("Pos: %d, limit: %d, len: %d", position, limit, length), e);
    }
  }

  @Override
  public void flushBuffer() {}

  @Override
  public void writeTag(int fieldNumber, int wireType) throws IOException {
    // For example, field 1 with wire type 2 gives tag 10 (0x0A).
    writeRawVarint32(fieldNumber << 3 | wireType);
  }

  @Override
  public void writeUInt32NoTag(int value) throws IOException {
    try {
      byte[] buffer = this.buffer;
      int position = this.position;
      // Writes four bytes, least significant first: 0x12345678 is written as 78 56 34 12.
      buffer[position++] = (byte) (value & 0xFF);
      buffer[position++] = (byte) ((value >> 8) & 0xFF);
      buffer[position++] = (byte) ((value >> 16) & 0xFF);
      // The stored position only advances together with the last byte.
      this.position = position + 1;
      buffer[position] = (byte) ((value >> 24) & 0xFF);
    } catch (IndexOutOfBoundsException e) {
      throw new OutOfSpaceException(String
          .format("Pos: %d, limit: %d, len: %d", position, limit, 1), e);
    }
  }

  @Override
  public void writeFixed64NoTag(long value) throws IOException {
    // A 64-bit varint takes at most 10 bytes, so with 10 bytes left the unchecked puts stay inside
    // the limit.
    if (CodedOutput.isUnsafeEnabled() && spaceLeft() >= 10) {
      while (true) {
        // Uses seven bits per byte, with the high bit set on all but the last: 300 becomes AC 02.
        // The unsigned shift lets negative values end after 10 bytes.
        if ((value & ~0x7FL) == 0) {
          MemoryUtil.putByte(buffer, position++, (byte) value);
          return;
        } else {
          MemoryUtil.putByte(buffer, position++, (byte) ((value & 0x7F) | 0x80));
          value >>>= 7;
        }
      }
    } else {
      try {
        while (true) {
          if ((value & ~0x7FL) == 0) {
            buffer[position++] = (byte) value;
            return;
          } else {
            buffer[position++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
          }
        }
      } catch (IndexOutOfBoundsException e) {
        throw new OutOfSpaceException(
            String.format("Pos: %d, limit: %d, len: %d", position, limit, 1), e);
      }
    }
  }

  @Override
  public void writeRawVarint32(int value) throws IOException {
    try {
      while (true) {
        // Uses the same seven-bit scheme; the unsigned shift makes negative values end after 5
        // bytes.
        if ((value & ~0x7F) == 0) {
          buffer[position++] = (byte) value;
          return;
        } else {
          buffer[position++] = (byte) ((value & 0x7F) | 0x80);
          value >>>= 7;
        }
      }
    } catch (IndexOutOfBoundsException e) {
      throw new OutOfSpaceException(String
          .format("Pos: %d, limit: %d, len: %d", position, limit, 1), e);
    }
  }

  @Override
  public void writeUInt64NoTag(long value) throws IOException {
    try {
      byte[] buffer = this.buffer;
      int position = this.position;
      // Writes eight bytes, least significant first.
      buffer[position++] = (byte) (value & 0xFF);
      buffer[position++] = (byte) ((value >> 8) & 0xFF);
      buffer[position++] = (byte) ((value >> 16) & 0xFF);
      buffer[position++] = (byte) ((value >> 24) & 0xFF);
      buffer[position++] = (byte) ((value >> 32) & 0xFF);
      buffer[position++] = (byte) ((value >> 40) & 0xFF);
      buffer[position++] = (byte) ((value >> 48) & 0xFF);
      // The stored position only advances together with the last byte.
      this.position = position + 1;
      buffer[position] = (byte) ((value >> 56) & 0xFF);
    } catch (IndexOutOfBoundsException e) {
      throw new OutOfSpaceException(String
          .format("Pos: %d, limit: %d, len: %d", position, limit, 1), e);
    }
  }


  /** The four fixed bytes, as writeUInt32NoTag writes them here. */
  @Override
  public void writeFixed32NoTag(int value) throws IOException {
    writeUInt32NoTag(value);
  }

  /** ZigZag encoding: small negative and positive values both take few bytes. */
  @Override
  public void writeSInt32Field(int fieldNumber, int value) throws IOException {
    writeUInt32Field(fieldNumber, (value << 1) ^ (value >> 31));
  }

  @Override
  public void writeInt32NoTag(int value) throws IOException {
    // Negative values become ten-byte varints: -1 is written as nine FF bytes and a final 01.
    if (value >= 0) {
      writeRawVarint32(value);
    } else {
      // Must sign-extend.
      writeFixed64NoTag(value);
    }
  }

  @Override
  public void writeBoolField(int fieldNumber, boolean value) throws IOException {
    // Wire type 0, followed by a single 0 or 1 byte.
    writeRawVarint32(fieldNumber << 3);
    writeRawByte((byte) (value ? 0x01 : 0x00));
  }

  @Override
  public void writeByteStringField(int fieldNumber, Bytes value)
      throws IOException {
    // Length-delimited: the tag, then the byte count, then the bytes.
    writeRawVarint32(fieldNumber << 3 | 2);
    writeRawVarint32(value.size());
    value.writeTo(this);
  }

  @Override
  public void writeMessageField(int fieldNumber, KeyProto value, SchemaAdapter schema)
      throws IOException {
    writeRawVarint32(fieldNumber << 3 | 2);
    // This size must equal what schema.writeTo emits, or the prefix and payload disagree.
    writeRawVarint32(((MessageImpl) value).serializedSize(schema));
    schema.writeTo(value, writer);
  }

  @Override
  public void writeUInt32Field(int fieldNumber, int value)
      throws IOException {
    writeRawVarint32(fieldNumber << 3);
    writeRawVarint32(value);
  }

  @Override
  public void writeFixed32Field(int fieldNumber, int value)
      throws IOException {
    // Wire type 5, with four bytes from writeUInt32NoTag.
    writeRawVarint32(fieldNumber << 3 | 5);
    writeUInt32NoTag(value);
  }

  @Override
  public void writeUInt64Field(int fieldNumber, long value)
      throws IOException {
    // Wire type 1, with eight bytes from writeUInt64NoTag.
    writeRawVarint32(fieldNumber << 3 | 1);
    writeUInt64NoTag(value);
  }

  @Override
  public void writeFixed64Field(int fieldNumber, long value)
      throws IOException {
    // Wire type 0, with a varint body.
    writeRawVarint32(fieldNumber << 3);
    writeFixed64NoTag(value);
  }

  @Override
  public void writeInt32Field(int fieldNumber, int value)
      throws IOException {
    writeRawVarint32(fieldNumber << 3);
    writeInt32NoTag(value);
  }

  @Override
  public void writeStringField(int fieldNumber, String value)
      throws IOException {
    writeRawVarint32(fieldNumber << 3 | 2);
    writeStringNoTag(value);
  }

  public void writeStringNoTag(String value) throws IOException {
    // UTF-8
    //
    // 1 byte    characters 000000-00007F 0-127
    // 2 bytes   characters 000080-0007FF 128 - 2047       first byte 110xxxxx last byte 10xxxxxx
    // 3 bytes   characters 000800-00FFFF 2048 - 65535     first byte 1110xxxx second byte 10xxxxxx  last byte 10xxxxxx
    // 4 bytes   characters 010000-10FFFF 65536 - 1114111  first byte 11110xxx second byte 10xxxxxx third byte 10xxxxxx last byte 10xxxxxx (4 bytes) (Surrogates)

    final int oldPosition = position;
    try {
      // If the length prefix has the same size for the shortest and the longest possible
      // encoding, the string can be encoded in one pass.
      final int maxEncodedSize = CodedOutput.varintSize(value.length() * 3);
      // UTF-8 needs one to three bytes per UTF-16 char, so when both bounds have the same varint
      // width, the prefix width is known in advance. For example, 40 chars allow at most 120
      // bytes, and both fit in one byte; 50 chars allow 150, which needs two.
      final int lengthSize = CodedOutput.varintSize(value.length());
      if (lengthSize == maxEncodedSize) {
        // Encode behind the reserved prefix, later we will update the length varint to its actual length.
        final int start = position + lengthSize;
        position = start;
        // Encodes into the space between the reserved prefix and limit, and returns the position
        // after the last byte.
        final int newPosition = ByteChecker2.encode(value, buffer, position, limit - start);
        // reset position index
        position = oldPosition;
        // For example, with old position 0, one prefix byte and the encoder ending at 13, size is
        // 12.
        int size = newPosition - oldPosition - lengthSize;

        // The prefix fills exactly the reserved bytes because its width was fixed above.
        writeRawVarint32(size);

        // AND explicitly set the position so any future writing starts fresh
        position = newPosition;
      } else {
        // Otherwise write the encoded length first, then the bytes.
        writeRawVarint32(ByteChecker2.encodedLength(value));

        byte[] bytes = buffer;
        // The string was measured for the prefix first, so this branch walks it twice.
        position = ByteChecker2.encode(value, bytes, position, limit - position);
      }
    } catch (UnpairedSurrogateException e) { // Invalid UTF-16: restore the position and use the fallback.
      // Partial bytes may already be in the buffer; resetting position lets the fallback write
      // over them.
      position = oldPosition;
      writeStringFallback(value, e);
    } catch (IndexOutOfBoundsException e) {
      // Any write beyond the array is reported as running out of space.
      throw new OutOfSpaceException(e);
    }
  }
}
