/*
 * Gathers device and installation identifiers: it merges identifier maps from kits, formats
 * manufacturer/model and OS strings with slashes stripped, and issues a per-install id kept in
 * shared preferences. getInstallationId returns the constructor-supplied id when there is one.
 * Otherwise it first records the current advertising id, which drops the stored installation id if
 * the advertising id changed, and then reads or creates the stored id. Advertising info is loaded
 * from the store once and cached. A ReentrantLock serializes the preference writes, and two
 * settings read at construction gate device and user id collection.
 */
package exam.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class DeviceIdentifier {

  /**
   * Identifier kinds, each carrying a fixed integer in protobufIndex; the integers are not
   * contiguous.
   */
  public enum DeviceIdentifierType {
    WIFI_MAC_ADDRESS(1),
    BLUETOOTH_MAC_ADDRESS(2),
    FONT_TOKEN(53),
    ANDROID_ID(100),
    ANDROID_DEVICE_ID(101),
    ANDROID_SERIAL(102),
    ANDROID_ADVERTISING_ID(103);

    public final int protobufIndex;

    private DeviceIdentifierType(int protobufIndex) {
      this.protobufIndex = protobufIndex;
    }
  }

  /**
   * Matches any single character that is not a letter or digit; sanitizeId deletes every match.
   */
  public static final Pattern NON_ALPHANUMERIC_PATTERN = Pattern.compile("[^\\p{Alnum}]");
  /**
   * Quoted so replaceAll treats the slash literally; removeSeparators uses it to keep values from
   * adding extra slashes to the slash-joined strings.
   */
  public static final String SLASH_REPLACED = Pattern.quote("/");
  public final Context appContext;
  public final Collection<Kit> kits;
  public AdvertisingInfoStore infoStore;
  public RootDetector rootDetector;
  public final String appIdentifier;
  public final String installationId;
  public final InstanceIdProvider advertisingInfoProvider;
  public final boolean deviceIdCollectionEnabled;
  public final boolean userIdCollectionEnabled;
  /**
   * Guards the read-check-write sequences on the installation and advertising id preferences in
   * createInstallationId and storeAdvertisingId.
   */
  public final ReentrantLock lock = new ReentrantLock();

  // populated lazily by getAdvertisingInfo()
  public AdvertisingInfo infoCache;
  /**
   * Set once the store has been queried, so a null result is also cached and not reloaded.
   */
  public boolean infoLoaded;

  /**
   * Context, appIdentifier and kits must be non-null, or IllegalArgumentException is thrown;
   * installationId may be null, in which case a preference-backed id is used.
   */
  public DeviceIdentifier(
      Context appContext, String appIdentifier, String installationId, Collection<Kit> kits) {

    if (appContext == null) {
      throw new IllegalArgumentException("appContext must not be null");
    }

    if (appIdentifier == null) {
      throw new IllegalArgumentException("appIdentifier must not be null");
    }

    if (kits == null) {
      throw new IllegalArgumentException("kits must not be null");
    }

    this.appContext = appContext;
    this.appIdentifier = appIdentifier;
    this.installationId = installationId;
    this.kits = kits;
    this.advertisingInfoProvider = new InstanceIdProvider();
    this.infoStore = new AdvertisingInfoStore(appContext);
    this.rootDetector = new RootDetector();
    // Both flags default to true when the setting is absent and are fixed for the life of the
    // object.
    this.deviceIdCollectionEnabled =
        CommonUtils.getBooleanSetting(appContext, "com.crashlytics.CollectDeviceIdentifiers", true);
    if (!deviceIdCollectionEnabled) {
      LoggerHolder.getLogger()
          .log("Fabric", "Device ID collection disabled for " + appContext.getPackageName());
    }
    this.userIdCollectionEnabled =
        CommonUtils.getBooleanSetting(appContext, "com.crashlytics.CollectUserIdentifiers", true);
    if (!userIdCollectionEnabled) {
      LoggerHolder.getLogger()
          .log("Fabric", "User information collection disabled for " + appContext.getPackageName());
    }
  }

  /**
   * Merges identifiers from every kit that is a DeviceIdentifierProvider, skipping null values;
   * when two kits report the same type, the later kit in iteration order wins. The returned map is
   * read-only.
   */
  public Map<DeviceIdentifierType, String> getDeviceIdentifiers() {
    Map<DeviceIdentifierType, String> ids = new HashMap<>();
    for (Kit kit : kits) {
      if (kit instanceof DeviceIdentifierProvider) {
        for (Map.Entry<DeviceIdentifierType, String> entry :
            ((DeviceIdentifierProvider) kit).getDeviceIdentifiers().entrySet()) {
          putIfNotNull(ids, entry.getKey(), entry.getValue());
        }
      }
    }
    return Collections.unmodifiableMap(ids);
  }

  public final void putIfNotNull(
      Map<DeviceIdentifierType, String> ids, DeviceIdentifierType type, String id) {
    if (id != null) {
      ids.put(type, id);
    }
  }

  /**
   * Example: manufacturer "M" and model "X/1" give "M/X1", so exactly one slash separates the two
   * parts.
   */
  public String getDeviceModel() {
    return String.format(Locale.US, "%s/%s",
        removeSeparators(Build.MANUFACTURER), removeSeparators(Build.MODEL));
  }

  public String getOsInfo() {
    return String.format(Locale.US, "%s/%s",
        getOsVersion(), getOsBuildIncremental());
  }

  /**
   * Removes every slash; a null input throws NullPointerException from replaceAll.
   */
  public final String removeSeparators(String str) {
    return str.replaceAll(SLASH_REPLACED, "");
  }

  public String getOsBuildIncremental() {
    return removeSeparators(Build.VERSION.INCREMENTAL);
  }

  public String getOsVersion() {
    return removeSeparators(Build.VERSION.RELEASE);
  }

  /** @return Installation identifier for this app install. */
  public String getInstallationId() {
    // A supplied id takes priority and skips the preference logic entirely, including advertising
    // id caching.
    if (installationId != null) {
      return installationId;
    }
    SharedPreferences prefs = CommonUtils.getSharedPreferences(appContext);
    // Must run before the read: if the advertising id changed, this removes the stored
    // installation id, so a fresh one is created below.
    cacheAdvertisingId(prefs);
    String id = prefs.getString("crashlytics.installation.id", null);
    if (id == null) {
      return createInstallationId(prefs);
    }
    return id;
  }

  /**
   * Stores the current advertising id, if one is available, in the given preferences.
   *
   * @param prefs the prefs in which the latest advertising id is stored
   */
  public final void cacheAdvertisingId(SharedPreferences prefs) {
    AdvertisingInfo info = getAdvertisingInfo();

    if (info != null) {
      storeAdvertisingId(prefs, info.advertisingId);
    }
  }

  @SuppressLint("CommitPrefEdits")
  public final String createInstallationId(SharedPreferences prefs) {
    lock.lock();
    try {
      // Check again while holding the lock.
      String id = prefs.getString("crashlytics.installation.id", null);

      if (id == null) {
        id = sanitizeId(UUID.randomUUID().toString());

        prefs.edit().putString("crashlytics.installation.id", id).commit();
      }
      return id;
    } finally {
      lock.unlock();
    }
  }

  @SuppressLint("CommitPrefEdits")
  public final void storeAdvertisingId(SharedPreferences prefs, String advertisingId) {
    lock.lock();

    try {
      // Empty advertising ids are not stored.
      if (TextUtils.isEmpty(advertisingId)) {
        return;
      }

      String storedId = prefs.getString("crashlytics.advertising.id", null);

      if (TextUtils.isEmpty(storedId)) {
        prefs.edit().putString("crashlytics.advertising.id", advertisingId).commit();

        // If storedId is another non-empty different value. Reset installation UUID
      } else if (!storedId.equals(advertisingId)) {
        prefs
            .edit()
            .remove("crashlytics.installation.id")
            .putString("crashlytics.advertising.id", advertisingId)
            .commit();
      }
    } finally {
      lock.unlock();
    }
  }

  /** Removes all non-alphanumeric chars. */
  public final String sanitizeId(String id) {
    if (id == null) {
      return null;
    }
    // Example: "AB-12" becomes "ab12".
    return NON_ALPHANUMERIC_PATTERN.matcher(id).replaceAll("").toLowerCase(Locale.US);
  }

  /**
   * Returns null when collection is disabled or the device is detected as rooted; otherwise
   * returns the cached limit-ad-tracking flag, which may itself be null.
   */
  public Boolean getAdvertisingIdIfEnabled() {
    return shouldCollectDeviceId() ? getCachedAdvertisingId() : null;
  }

  /**
   * Returns the limitAdTracking flag of the cached info, or null if the store had no info.
   */
  public final Boolean getCachedAdvertisingId() {
    Boolean res = null;
    AdvertisingInfo info = getAdvertisingInfo();

    if (info != null) {
      res = info.limitAdTracking;
    }

    return res;
  }

  public String getAppInstanceId() {
    return advertisingInfoProvider.getInstanceId(appContext);
  }

  public String getAppIdentifier() {
    return appIdentifier;
  }

  public boolean isUserIdCollectionEnabled() {
    return userIdCollectionEnabled;
  }

  public boolean shouldCollectDeviceId() {
    // Root detection runs again on every call; its result is not cached here.
    return deviceIdCollectionEnabled && !rootDetector.isRooted(appContext);
  }

  /**
   * Synchronized so that concurrent first callers cause only one load from the store.
   */
  public synchronized AdvertisingInfo getAdvertisingInfo() {
    if (!infoLoaded) {
      this.infoCache = infoStore.load();
      infoLoaded = true;
    }
    return infoCache;
  }
}
