/*
 * Static helpers that compare the device's Build.VERSION.SDK_INT with platform version codes. Each
 * isAtLeastApi method tests one level, inclusively. The six is...ApiAvailable methods return true
 * without any check.
 */
package exam.support;

import android.os.Build;

public final class SdkVersionChecks {

  /**
   * The test is inclusive, so on API 29 this is true while isAtLeastApi30 is false.
   */
  public static boolean isAtLeastApi29() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
  }

  public static boolean isAtLeastApi28() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
  }

  public static boolean isAtLeastApi24() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }

  public static boolean isAtLeastApi30() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
  }

  public static boolean isAtLeastApi26() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  public static boolean isAtLeastApi31() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
  }

  // The checks below always pass.

  public static boolean isBaseApiAvailable() {
    return true;
  }

  public static boolean isMinSdkApiAvailable() {
    return true;
  }

  public static boolean isLegacyApiAvailable() {
    return true;
  }

  public static boolean isCoreApiAvailable() {
    return true;
  }

  public static boolean isStandardApiAvailable() {
    return true;
  }

  public static boolean isCommonApiAvailable() {
    return true;
  }
}
