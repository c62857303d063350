/*
 * Checks and writes UTF-8 with the standard charset: isValid decodes with a fresh decoder,
 * encodedLength counts encoded bytes, and encode copies them into a caller's array.
 */
package exam.support;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/** UTF-8 checks and encoding. */
public final class ByteChecker2 {
    public static boolean isValid(byte[] bytes) {
        try {
            // A new decoder reports malformed input by throwing, so any bad sequence gives false.
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

    public static int encodedLength(CharSequence sequence) {
        return sequence.toString().getBytes(StandardCharsets.UTF_8).length;
    }

    /** Writes the UTF-8 bytes of {@code sequence} at {@code offset}; returns the position after them. */
    public static int encode(CharSequence sequence, byte[] bytes, int offset, int length) {
        byte[] encoded = sequence.toString().getBytes(StandardCharsets.UTF_8);
        // For example "é" encodes to 2 bytes, so a length of 1 throws before anything is written.
        if (encoded.length > length) {
            throw new ArrayIndexOutOfBoundsException("Failed writing " + sequence + " at index " + (offset + length));
        }
        System.arraycopy(encoded, 0, bytes, offset, encoded.length);
        return offset + encoded.length;
    }
}
