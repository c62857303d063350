package exam.support;

public final class Utf8Decoder {
  /** Returns whether the given byte is an ascii character (highest bit is not set). */
  public static boolean isAscii(byte b) {
    return b >= 0;
  }

  /** Returns whether the byte is not a valid continuation byte. */
  public static boolean isMalformed(byte b) {
    // Continuation bytes are 0x80..0xBF; as signed bytes those are -128..-65, so anything greater,
    // including ASCII, fails.
    return b > (byte) 0xBF;
  }

  /**
   * Decodes three bytes of a utf8 character into chars.
   */
  public static void decodeThreeBytes(byte b1, byte b2, byte b3, char[] chars, int offset)
      throws InvalidDataException {
    if (isMalformed(b2)
        // overlong?  5 most significant bits must not all be zero
        || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0)
        // check for illegal surrogate codepoints
        || (b1 == (byte) 0xED && b2 >= (byte) 0xA0)
        || isMalformed(b3)) {
      throw InvalidDataException.malformed();
    }
    // Example: E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC; the lead's top four bits are dropped
    // by the 0x0F mask.
    char c = (char) ((b1 & 0x0F) << 12 | (b2 & 0x3F) << 6 | (b3 & 0x3F));
    chars[offset] = c;
  }

  /**
   * Decodes two bytes of a utf8 character into chars.
   */
  public static void decodeTwoBytes(byte b1, byte b2, char[] chars, int offset) throws InvalidDataException {
    // Rejects the overlong lead bytes C0 and C1.
    if (b1 < (byte) 0xC2 || isMalformed(b2)) {
      throw InvalidDataException.malformed();
    }
    char c = (char) ((b1 & 0x1F) << 6 | (b2 & 0x3F));
    chars[offset] = c;
  }

  /**
   * Decodes four bytes of a utf8 character into chars. The resulting surrogate pair is written
   * to two contiguous positions of the char array.
   */
  public static void decodeSupplementary(byte b1, byte b2, byte b3, byte b4, char[] chars, int offset)
      throws InvalidDataException {
    if (isMalformed(b2)
        // Check that 1 <= plane <= 16.
        || (((b1 << 28) + (b2 - (byte) 0x90)) >> 30) != 0
        || isMalformed(b3)
        || isMalformed(b4)) {
      throw InvalidDataException.malformed();
    }
    int codePoint =
        (b1 & 0x07) << 18 | (b2 & 0x3F) << 12 | (b3 & 0x3F) << 6 | (b4 & 0x3F);

    // High surrogate is (codePoint >>> 10) offset so 0x10000 maps to 0xD800; e.g. U+1F600 gives
    // 0xD83D.
    chars[offset] = (char) ((codePoint >>> 10) + (Character.MIN_HIGH_SURROGATE - (Character.MIN_SUPPLEMENTARY_CODE_POINT >>> 10)));
    // Low ten bits go into the low surrogate, e.g. U+1F600 gives 0xDE00; the caller must leave
    // room for offset + 1.
    chars[offset + 1] = (char) ((codePoint & 0x03FF) + Character.MIN_LOW_SURROGATE);
  }
}
