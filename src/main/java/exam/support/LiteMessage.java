/*
 * Reads and writes the protocol buffer wire format by hand: parseFrom walks tag after tag with a
 * shared cursor and hands each varint or length-delimited field to the subclass's mergeField,
 * while writeField and writeVarint let toByteArray emit fields in the same encoding.
 */
package exam.support;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A message in the protocol buffer wire format that reads and writes its own fields: varint
 * fields reach mergeField as Long, length-delimited ones as byte[]; fixed-width fields are skipped.
 */
public abstract class LiteMessage {
    protected abstract void mergeField(int number, Object value) throws KeyParseException;

    public abstract byte[] toByteArray();

    /** Merges the fields read from the bytes into the message and returns it. */
    public static LiteMessage parseFrom(LiteMessage message, byte[] bytes) throws KeyParseException {
        // The cursor is a one-element array so that readVarint can advance the same position.
        int[] pos = {0};
        while (pos[0] < bytes.length) {
            long tag = readVarint(bytes, pos);
            // The low three tag bits are the wire type and the rest the field number, e.g. tag
            // 0x12 is field 2, wire type 2.
            int number = (int) (tag >>> 3);
            long length;
            switch ((int) tag & 7) {
                case 0:
                    message.mergeField(number, readVarint(bytes, pos));
                    // Varint fields are complete once read, so they skip the length handling
                    // below.
                    continue;
                case 1:
                    length = 8;
                    break;
                case 2:
                    length = readVarint(bytes, pos);
                    break;
                case 5:
                    length = 4;
                    break;
                default:
                    throw new KeyParseException("Protocol message tag had invalid wire type.");
            }
            // A negative length can come from a varint with its top bit set; this check also keeps
            // the int casts below in range.
            if (number == 0 || length < 0 || length > bytes.length - pos[0]) {
                throw new KeyParseException("While parsing a protocol message, the input ended unexpectedly.");
            }
            if ((tag & 7) == 2) {
                message.mergeField(number, Arrays.copyOfRange(bytes, pos[0], pos[0] + (int) length));
            }
            pos[0] += (int) length;
        }
        return message;
    }

    static long readVarint(byte[] bytes, int[] pos) throws KeyParseException {
        long value = 0;
        // Groups of 7 bits arrive low group first, and a byte that is non-negative as a Java byte
        // ends the value, e.g. 0xAC 0x02 gives 44 + 2×128 = 300; input that ends first, or more
        // than ten bytes, throws.
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= bytes.length) {
                break;
            }
            byte b = bytes[pos[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new KeyParseException("While parsing a protocol message, the input ended unexpectedly.");
    }

    static String string(Object value) {
        return new String((byte[]) value, StandardCharsets.UTF_8);
    }

    /** Writes one field unless it is null: numbers and booleans as varints, the rest length-delimited. */
    static void writeField(ByteArrayOutputStream out, int number, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Number || value instanceof Boolean) {
            // A tag with wire type 0, followed by the value; booleans become 1 or 0, and negative
            // numbers are sign-extended and take ten bytes.
            writeVarint(out, (long) number << 3);
            writeVarint(out, value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue());
            return;
        }
        byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8)
                : value instanceof LiteMessage ? ((LiteMessage) value).toByteArray() : (byte[]) value;
        // Example: field 2 holding "hi" is written as 0x12 0x02 'h' 'i'.
        writeVarint(out, ((long) number << 3) | 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    static void writeVarint(ByteArrayOutputStream out, long value) {
        // Emits 7 bits at a time with the 0x80 continuation flag while higher bits remain, e.g.
        // 300 becomes 0xAC 0x02.
        while ((value & ~0x7fL) != 0) {
            out.write((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
