/*
 * Runs a callable; if it throws SecurityException, retries once with the binder calling identity
 * cleared, restoring it afterward even on failure.
 */
package exam.support;

import android.os.Binder;

public final class CallingIdentityUtil {

  public static Object runWithClearedIdentity(IdentityCallable callable) {
    try {
      return callable.call();
    } catch (SecurityException e) {
      long clearCallingIdentity = Binder.clearCallingIdentity();
      try {
        return callable.call();
      } finally {
        Binder.restoreCallingIdentity(clearCallingIdentity);
      }
    }
  }
}
