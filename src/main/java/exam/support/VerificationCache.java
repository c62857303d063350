/*
 * Keeps one timestamped entry per phone number in a static map, so a verification request made
 * again soon after can be resent instead of started anew. wrapCallbacks records the request and
 * wraps the caller's callbacks. tryResend reports whether a fresh entry existed and resends
 * through its stored request; otherwise it stamps a new empty entry and returns false.
 */
package exam.support;

import android.app.Activity;
import androidx.collection.ArrayMap;
import com.google.android.gms.common.util.DefaultClock;

import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Caches verification requests per phone number so that a repeated request within two minutes
 * reuses the cached one.
 */
public final class VerificationCache {

  public static final Map entries = new ArrayMap<>();

  /**
   * Caches a request associated with given phoneNumber and wraps given callbacks.
   */
  public static PhoneAuthProvider.OnVerificationStateChangedCallbacks wrapCallbacks(String phoneNumber, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, ApiRequest request) {
    store(phoneNumber, request);
    return new ForwardingVerificationCallbacks(callbacks, phoneNumber);
  }

  public static boolean tryResend(String phoneNumber, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Activity activity, Executor executor) {
    CacheEntry entry;
    if (entries.containsKey(phoneNumber)) {
      entry = (CacheEntry) entries.get(phoneNumber);
    } else {
      store(phoneNumber, null);
      return false;
    }

    long now = DefaultClock.getInstance().currentTimeMillis();
    // Entries 120000 ms old or older count as expired: at 119999 ms the stored request is resent,
    // while at 120000 ms it is replaced by an empty entry and false is returned.
    if (now - entry.timestamp >= 120000L) {
      store(phoneNumber, null);
      return false;
    }
    if (entry.request != null) {
      entry.request.resend(callbacks, activity, executor, phoneNumber);
    }
    return true;
  }

  public static void store(String phoneNumber, ApiRequest request) {
    entries.put(phoneNumber, new CacheEntry(request, DefaultClock.getInstance().currentTimeMillis()));
  }

  public static void clearAll() {
    entries.clear();
  }

  public static void remove(String phoneNumber) {
    entries.remove(phoneNumber);
  }
}
