/*
 * Returns the digit strings held by the given ICU decimal format symbols.
 */
package exam.support;

import android.icu.text.DecimalFormatSymbols;

public final class DigitStrings {
   public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
      return symbols.getDigitStrings();
   }
}
