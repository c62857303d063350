/*
 * Writes int and long values as decimal ASCII characters into a caller's char array, and each
 * method returns the index just past its last written character. Digits come three at a time from
 * DIGIT_TRIPLES, which the static initializer fills once. writeInt and writeLong split a value
 * into groups of three or nine digits, write the leading group without zeros and write the
 * remaining groups zero-padded. The caller must leave room in the buffer, and a long can need up
 * to 20 characters.
 */
package exam.support;

public final class DigitWriter {
   public static int MILLION = 1000000;
   public static long BILLION = 1000000000L;
   public static long MAX_INT_VALUE = 2147483647L;
   public static int INT_BILLION = 1000000000;
   public static long MIN_INT_VALUE_LONG = -2147483648L;
   public static final String MIN_INT_STRING = String.valueOf(Integer.MIN_VALUE);
   public static final String MIN_LONG_STRING = String.valueOf(Long.MIN_VALUE);
   // Each entry packs the three ASCII digits of its index: hundreds << 16 | tens << 8 | units.
   public static final int[] DIGIT_TRIPLES = new int[1000];
   public static final String[] SMALL_POSITIVE_STRINGS = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
   public static final String[] SMALL_NEGATIVE_STRINGS = new String[]{"-1", "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-9", "-10"};

   // Writes a non-negative value below one billion without leading zeros.
   public static int appendLargeInt(int value, char[] buffer, int offset) {
      int thousands;
      int millions;
      if (value < MILLION) {
         if (value < 1000) {
            return writeUpTo999(value, buffer, offset);
         } else {
            thousands = value / 1000;
            return writeGroupPair(buffer, offset, thousands, value - thousands * 1000);
         }
      } else {
         // Example: 1234567 gives thousands 1234 and millions 1, so "1" is written unpadded, then
         // "234" and "567" in full, returning offset + 7.
         thousands = value / 1000;
         millions = thousands / 1000;
         int pos = writeUpTo999(millions, buffer, offset);
         int triple = DIGIT_TRIPLES[thousands - millions * 1000];
         int next = pos + 1;
         // The shift by 16 needs no mask because nothing is packed above the hundreds, while the
         // other two reads mask off the higher digits that their shift leaves in place.
         buffer[pos] = (char)(triple >> 16);
         int after = next + 1;
         buffer[next] = (char)(triple >> 8 & 127);
         next = after + 1;
         buffer[after] = (char)(triple & 127);
         triple = DIGIT_TRIPLES[value - thousands * 1000];
         value = next + 1;
         buffer[next] = (char)(triple >> 16);
         next = value + 1;
         buffer[value] = (char)(triple >> 8 & 127);
         buffer[next] = (char)(triple & 127);
         return next + 1;
      }
   }

   // Writes exactly three digits, keeping leading zeros.
   public static int writeThreeDigits(int value, char[] buffer, int offset) {
      // value must be 0 to 999 or the table lookup throws; 7 is written as "007".
      int triple = DIGIT_TRIPLES[value];
      int next = offset + 1;
      buffer[offset] = (char)(triple >> 16);
      value = next + 1;
      buffer[next] = (char)(triple >> 8 & 127);
      buffer[value] = (char)(triple & 127);
      return value + 1;
   }

   // Writes the leading group without leading zeros, then the trailing group as three digits.
   public static int writeGroupPair(char[] buffer, int offset, int leading, int trailing) {
      // Example: leading 12 and trailing 5 write "12005"; leading must be below 1000 and trailing
      // 0 to 999.
      int triple = DIGIT_TRIPLES[leading];
      int pos = offset;
      // The nested tests skip the hundreds and tens digits that would otherwise be leading zeros.
      if (leading > 9) {
         if (leading > 99) {
            buffer[offset] = (char)(triple >> 16);
            pos = offset + 1;
         }

         buffer[pos] = (char)(triple >> 8 & 127);
         ++pos;
      }

      buffer[pos] = (char)(triple & 127);
      ++pos;
      triple = DIGIT_TRIPLES[trailing];
      int next = pos + 1;
      buffer[pos] = (char)(triple >> 16);
      pos = next + 1;
      buffer[next] = (char)(triple >> 8 & 127);
      buffer[pos] = (char)(triple & 127);
      return pos + 1;
   }

   // Writes exactly nine digits, keeping leading zeros.
   public static int writeNineDigits(int value, char[] buffer, int offset) {
      // value is split into millions, thousands and units groups and must be 0 to 999999999;
      // 147483647 gives 147, 483 and 647, and 5 gives "000000005".
      int thousands = value / 1000;
      int units = value - thousands * 1000;
      value = thousands / 1000;
      thousands -= value * 1000;
      int triple = DIGIT_TRIPLES[value];
      int pos = offset + 1;
      buffer[offset] = (char)(triple >> 16);
      offset = pos + 1;
      buffer[pos] = (char)(triple >> 8 & 127);
      pos = offset + 1;
      buffer[offset] = (char)(triple & 127);
      triple = DIGIT_TRIPLES[thousands];
      offset = pos + 1;
      buffer[pos] = (char)(triple >> 16);
      pos = offset + 1;
      buffer[offset] = (char)(triple >> 8 & 127);
      buffer[pos] = (char)(triple & 127);
      ++pos;
      triple = DIGIT_TRIPLES[units];
      int next = pos + 1;
      buffer[pos] = (char)(triple >> 16);
      pos = next + 1;
      buffer[next] = (char)(triple >> 8 & 127);
      buffer[pos] = (char)(triple & 127);
      return pos + 1;
   }

   public static int writeInt(int value, char[] buffer, int offset) {
      int pos = offset;
      int magnitude = value;
      if (value < 0) {
         // Negating Integer.MIN_VALUE overflows back to itself, so it is copied from
         // MIN_INT_STRING instead.
         if (value == Integer.MIN_VALUE) {
            return writeMinInt(buffer, offset);
         }

         buffer[offset] = '-';
         pos = offset + 1;
         magnitude = -value;
      }

      offset = pos;
      if (magnitude < MILLION) {
         int part;
         if (magnitude < 1000) {
            if (magnitude < 10) {
               // 48 is the char code of '0', so a single digit is written directly without a table
               // lookup.
               part = magnitude + 48;
               buffer[pos] = (char)part;
               ++pos;
               value = pos;
            } else {
               value = writeUpTo999(magnitude, buffer, pos);
            }

            offset = value;
         } else {
            // Example: 4096 writes "4" unpadded, then "096".
            part = magnitude / 1000;
            offset = writeThreeDigits(magnitude - part * 1000, buffer, writeUpTo999(part, buffer, pos));
         }

         return offset;
      } else if (magnitude >= INT_BILLION) {
         // The leading digit of a value of at least one billion can only be 1 or 2.
         int rest = magnitude - INT_BILLION;
         // Example: 2147483647 leaves rest 1147483647, still at least a billion, so '2' is written
         // and rest drops to 147483647 for the nine padded digits.
         if (rest >= INT_BILLION) {
            rest -= INT_BILLION;
            value = offset + 1;
            buffer[offset] = (char)50;
         } else {
            value = offset + 1;
            buffer[offset] = (char)49;
         }

         return writeNineDigits(rest, buffer, value);
      } else {
         // This branch covers one million to 999999999: millions is 1 to 999 and written unpadded,
         // then two three-digit groups, so 45006007 gives "45", "006", "007".
         int thousands = magnitude / 1000;
         int millions = thousands / 1000;
         return writeThreeDigits(magnitude - thousands * 1000, buffer, writeThreeDigits(thousands - millions * 1000, buffer, writeUpTo999(millions, buffer, offset)));
      }
   }

   // Writes a value below 1000 without leading zeros.
   public static int writeUpTo999(int value, char[] buffer, int offset) {
      // Example: 7 writes "7", 42 writes "42" and 305 writes "305"; value must be 0 to 999.
      int triple = DIGIT_TRIPLES[value];
      int pos = offset;
      if (value > 9) {
         if (value > 99) {
            buffer[offset] = (char)(triple >> 16);
            pos = offset + 1;
         }

         buffer[pos] = (char)(triple >> 8 & 127);
         ++pos;
      }

      buffer[pos] = (char)(triple & 127);
      return pos + 1 ;
   }

   public static int writeMinInt(char[] buffer, int offset) {
      String text = MIN_INT_STRING;
      int length = text.length();
      text.getChars(0, length, buffer, offset);
      return offset + length;
   }

   public static int writeLong(long value, char[] buffer, int offset) {
      int pos = offset;
      long magnitude = value;
      if (value < 0L) {
         // Negative values above Integer.MIN_VALUE fit an int; Integer.MIN_VALUE itself falls
         // through to the long path, which yields upper 2 and lower 147483648.
         if (value > MIN_INT_VALUE_LONG) {
            return writeInt((int)value, buffer, offset);
         }

         // Long.MIN_VALUE cannot be negated without overflow, so its precomputed string is copied.
         if (value == Long.MIN_VALUE) {
            return writeMinLong(buffer, offset);
         }

         buffer[offset] = '-';
         pos = offset + 1;
         magnitude = -value;
      } else if (value <= MAX_INT_VALUE) {
         return writeInt((int)value, buffer, offset);
      }

      // lower holds the last nine digits, always written padded, and upper holds the rest; for
      // example, magnitude 2147483648 gives upper 2 and lower 147483648.
      long upper = magnitude / BILLION;
      long lower = magnitude - BILLION * upper;
      // The int cast is only used in the first branch, where upper is below a billion and fits.
      offset = (int)upper;
      if (upper < BILLION) {
         offset = appendLargeInt(offset, buffer, pos);
      } else {
         // An upper of a billion or more means over 18 digits; its top part is at most 9, because
         // a long stays below ten to the nineteenth, so Long.MAX_VALUE gives 9, 223372036,
         // 854775807.
         magnitude = upper / BILLION;
         offset = writeNineDigits((int)(upper - BILLION * magnitude), buffer, writeUpTo999((int)magnitude, buffer, pos));
      }

      return writeNineDigits((int)lower, buffer, offset);
   }

   public static int writeMinLong(char[] buffer, int offset) {
      String text = MIN_LONG_STRING;
      int length = text.length();
      text.getChars(0, length, buffer, offset);
      return offset + length;
   }

   static {
      byte tens = 0;
      int hundreds = 0;

      int index;
      // index advances in the innermost loop in step with the digits, so slot hundreds*100 +
      // tens*10 + units gets that number's digits; slot 407 holds '4', '0', '7'.
      for(index = tens; hundreds < 10; ++hundreds) {
         for(tens = 0; tens < 10; ++tens) {
            for(int units = 0; units < 10; ++index) {
               DIGIT_TRIPLES[index] = (hundreds + 48 << 16) + (tens + 48 << 8) + units + 48;
               ++units;
            }
         }
      }

   }
}
