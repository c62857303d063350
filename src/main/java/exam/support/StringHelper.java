/*
 * Static wrapper that hands string validity checks to StringChecker.
 */
package exam.support;

public final class StringHelper {
  public static boolean isValidString(String string) {
    return StringChecker.isValid(string);
  }
}
