/*
 * Holds shared constants and static helpers for byte data: named charsets, empty byte containers,
 * null checks, hash codes, and wrappers for validity checks and UTF-8 decoding. hashBytes builds
 * on computeHash, and the other helpers stand alone.
 */
package exam.support;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Collection of static helpers for bytes.
 */
public final class ByteUtils {

  public static final Charset ASCII = Charset.forName("US-ASCII");

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public static final Charset LATIN_1 = Charset.forName("ISO-8859-1");

  public static final byte[] EMPTY_BYTES = new byte[0];

  public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);

  public static final ByteSource EMPTY_SOURCE = ByteSource.create(EMPTY_BYTES, 0, 0, false);

  public static Object requireObject(Object thing) {
    if (thing == null) {
      throw new NullPointerException();
    }
    return thing;
  }

  public static Object requireNonNull(Object value, String message) {
    if (value != null) {
      return value;
    } else {
      throw new NullPointerException(message);
    }
  }

  public static int hashBoolean(boolean b) {
    return b ? 1231 : 1237;
  }

  public static int hashLong(long l) {
    // XORs the high 32 bits into the low ones before truncating, as Long.hashCode does; for
    // example 1L << 32 hashes to 1.
    return (int) (l ^ (l >>> 32));
  }

  public static int hashBytes(byte[] bytes) {
    int len = bytes.length;
    // Seeds the hash with the array length; for {1, 2} it goes 2, 63, 1955.
    int hash = computeHash(len, bytes, 0, len);
    // A computed hash of zero is remapped to 1, so callers never receive 0.
    return hash == 0 ? 1 : hash;
  }

  // The offset argument is not applied; bytes are read from the start of the array.
  public static int computeHash(int hash, byte[] input, int offset, int length) {
    for (int i = 0; i < length; i++) {
      hash = hash * 31 + input[i];
    }
    return hash;
  }

  public static boolean isValidBytes(byte[] bytes) {
    return ByteChecker2.isValid(bytes);
  }

  public static String decodeUtf8(byte[] bytes) {
    return new String(bytes, UTF_8);
  }
}
