/*
 * Answers measurement settings from two sources: the app's manifest meta-data Bundle, which is
 * loaded once and cached, and Android system properties read by reflection. Boolean settings come
 * from getBooleanSetting, which returns null for an absent key. Each is-method then chooses its
 * own default: true for isDefaultEnabled and false for the rest. isPackageSide also caches its
 * answer. The flag methods ignore the app id and return the flag's own value.
 */
package exam.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Measurement settings read from the app's manifest meta-data and the flags.
 */
public final class SettingsManager extends ComponentHolder {
    /**
     * Null until isPackageSide first runs; after that it holds the answer for the life of this
     * object.
     */
    public Boolean liteMode;
    /**
     * Stays null until a load returns a Bundle, so a failed load, or an app with no meta-data, is
     * tried again on the next call.
     */
    public Bundle metaData;

    public SettingsManager(MeasurementManager manager) {
        super(manager);
    }

    /** The app set by "adb shell setprop debug.firebase.analytics.app", empty when none. */
    public final String getAppInstanceId() {
        return getSystemProperty("debug.firebase.analytics.app", "");
    }

    public final String getDebugAppId() {
        return getSystemProperty("debug.deferred.deeplink", "");
    }

    public final int getMaxParams() {
        return 25;
    }

    public final String getSystemProperty(String key, String defaultValue) {
        try {
            // Looks up SystemProperties.get(String, String) reflectively and calls it statically.
            // Any reflective or runtime failure logs the key and falls back to defaultValue.
            return (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, defaultValue);
        } catch (ReflectiveOperationException | RuntimeException e) {
            instance.getLogger().getError().log("Could not read system property. key", key, e);
            return defaultValue;
        }
    }

    public final String getTag() {
        return "FA";
    }

    public final long getSdkVersion() {
        return 74029L;
    }

    /** Reads the manifest meta-data once so later lookups need no package manager call. */
    public final void prepare() {
        getMetaData();
    }

    public final Bundle getMetaData() {
        // Only this null check decides whether the package manager is called; prepare relies on it
        // to fill the cache early.
        if (metaData == null) {
            try {
                Context context = instance.getContext();
                PackageManager pm = context.getPackageManager();
                if (pm == null) {
                    instance.getLogger().getError().log("Failed to load metadata: PackageManager is null");
                    return null;
                }
                ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info == null) {
                    instance.getLogger().getError().log("Failed to load metadata: ApplicationInfo is null");
                    return null;
                }
                metaData = info.metaData;
            } catch (PackageManager.NameNotFoundException e) {
                instance.getLogger().getError().log("Failed to load metadata: Package name not found", e);
                return null;
            }
        }
        return metaData;
    }

    public final Boolean getBooleanSetting(String key) {
        Preconditions2.checkNotEmpty(key);
        Bundle bundle = getMetaData();
        if (bundle == null) {
            instance.getLogger().getError().log("Failed to load metadata: Metadata bundle is null");
            return null;
        }
        if (!bundle.containsKey(key)) {
            return null;
        }
        // Bundle.getBoolean gives false when the stored value is not a boolean, so a mistyped
        // entry reads as false rather than null.
        return bundle.getBoolean(key);
    }

    /** The lite flavour of measurement sends from the app itself rather than through the service. */
    /** A string-array resource named in the meta-data under key; null when not set or not found. */
    public final java.util.List<String> getList(String key) {
        Preconditions2.checkNotEmpty(key);
        Bundle bundle = getMetaData();
        if (bundle == null || !bundle.containsKey(key)) {
            return null;
        }
        // The meta-data entry holds a resource id, which names the string array to load.
        int resourceId = bundle.getInt(key);
        try {
            String[] values = instance.getContext().getResources().getStringArray(resourceId);
            return values == null ? null : java.util.Arrays.asList(values);
        } catch (android.content.res.Resources.NotFoundException e) {
            instance.getLogger().getError().log("Failed to load string array from metadata: resource not found", e);
            return null;
        }
    }

    public final boolean isDefaultEnabled() {
        Boolean enabled = getBooleanSetting("google_analytics_ssaid_collection_enabled");
        // Only an explicit false disables it; a missing key or missing meta-data gives true.
        return enabled == null || enabled;
    }

    public final boolean isPackageSide() {
        if (liteMode == null) {
            Boolean lite = getBooleanSetting("app_measurement_lite");
            // A missing setting is cached as false, and the meta-data is not consulted again for
            // this answer.
            liteMode = lite != null && lite;
        }
        return liteMode;
    }

    public final boolean isCollectionDeactivated() {
        Boolean deactivated = getBooleanSetting("firebase_analytics_collection_deactivated");
        return deactivated != null && deactivated;
    }

    public final boolean isDeferredDeepLinkEnabled() {
        Boolean enabled = getBooleanSetting("google_analytics_deferred_deep_link_enabled");
        return enabled != null && enabled;
    }

    public final boolean isFeatureEnabled(String appId, FeatureFlag flag) {
        Object value = flag.getValue();
        // Only a Boolean true enables the feature; a value of any other type, or null, gives
        // false.
        return value instanceof Boolean && (Boolean) value;
    }

    /** The flag's value for the app; without a flag service every app gets the flag's default. */
    public final Object getFlagValue(String appId, FeatureFlag flag) {
        return flag.getValue();
    }
}
