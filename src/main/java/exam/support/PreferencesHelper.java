/*
 * Wraps the app's private shared preferences for the measurement manager. initialize opens the
 * store, and every accessor goes through getPreferences, so nothing here may run before
 * initialize. The typed PreferenceValue fields each pair a key with a default, while the methods
 * read and write other keys directly, most of them after checkOnWorkerThread. Writes use apply, so
 * in-memory values change at once and the disk write happens later.
 */
package exam.support;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;

/**
 * The measurement manager's stored state in the app's shared preferences.
 */
public final class PreferencesHelper extends MeasurementComponentBase {
    /**
     * Null until initialize runs.
     */
    public SharedPreferences preferences;
    public boolean measurementDisabled;
    /**
     * Each PreferenceValue below is bound to this helper and given its key and its default value.
     */
    public final PreferenceValue<Long> firstOpenTime = new PreferenceValue<>(this, "first_open_time", 0L);
    public final PreferenceValue<Long> deferredLinkRetryCount = new PreferenceValue<>(this, "deferred_link_retry_count", 0L);
    public final PreferenceValue<String> appInstanceId = new PreferenceValue<>(this, "app_instance_id", null);
    public final PreferenceValue<String> rolloutsState = new PreferenceValue<>(this, "rollouts_state", null);
    public final PreferenceValue<Bundle> savedParameters = new PreferenceValue<>(this, "default_event_parameters", new Bundle());
    public final PreferenceValue<Boolean> initializationDone = new PreferenceValue<>(this, "initialization_done", false);
    public final PreferenceValue<Boolean> deepLinkRetrieved = new PreferenceValue<>(this, "deep_link_retrieved", false);
    /** "true" or "false" for whether personalized ads are off, "unset" when cleared. */
    public final PreferenceValue<String> consentSourceStore = new PreferenceValue<>(this, "non_personalized_ads", null);
    public final PreferenceValue<Long> sessionNumber = new PreferenceValue<>(this, "session_number", 0L);
    /** The time of the current session's last activity; 0 when none. */
    public final PreferenceValue<Long> sessionStartTime = new PreferenceValue<>(this, "session_start_time", 0L);
    /**
     * isSessionExpired compares it directly against a timestamp difference, so it must use the
     * same unit as the timestamps passed there.
     */
    public final PreferenceValue<Long> sessionTimeout = new PreferenceValue<>(this, "session_timeout", 1800000L);
    public final PreferenceValue<Boolean> sessionEnabled = new PreferenceValue<>(this, "start_new_session", true);
    public final PreferenceValue<Long> engagementTime = new PreferenceValue<>(this, "engagement_time", 0L);

    public PreferencesHelper(MeasurementManager manager) {
        super(manager);
    }

    /** Opens the preferences; the manager marks this component initialized afterwards. */
    @Override
    public final void initialize() {
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
        preferences = measurementManager.getContext().getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
    }

    public final SharedPreferences getPreferences() {
        // Guards every accessor against use before initialize has set preferences.
        Preconditions2.checkNotNull(preferences);
        return preferences;
    }

    /** The stored advertising id and whether ad tracking is limited; empty when none is stored. */
    public final Pair<String, Boolean> getAdvertisingId(String appId) {
        AdvertisingInfo info = new AdvertisingInfoStore(measurementManager.getContext()).load();
        if (info == null || info.advertisingId == null) {
            return new Pair<>("", false);
        }
        // A null limit flag counts as false. Example: id "a" with flag null gives ("a", false).
        return new Pair<>(info.advertisingId, info.limitAdTracking != null && info.limitAdTracking);
    }

    public final ConsentSettings getConsentState() {
        checkOnWorkerThread();
        // When the consent_settings key is missing, the fixed default string is parsed instead.
        return ConsentSettings.fromSettings(getPreferences().getString("consent_settings", "G1"));
    }

    /** A consent source may overwrite the stored one only when it ranks at least as high (lower number). */
    public final boolean isConsentSourceAllowed(int source) {
        // With no stored source the default 100 applies. Example: a stored 30 allows 20 and 30 but
        // not 40.
        return source <= getPreferences().getInt("consent_source", 100);
    }

    public final Boolean getStoredCollectionEnabled() {
        checkOnWorkerThread();
        // contains is checked first so that an absent key gives null instead of getBoolean's
        // default true, which lets callers tell three states apart.
        if (getPreferences().contains("measurement_enabled")) {
            return getPreferences().getBoolean("measurement_enabled", true);
        }
        return null;
    }

    public final void setStoredCollectionEnabled(Boolean enabled) {
        checkOnWorkerThread();
        SharedPreferences.Editor editor = getPreferences().edit();
        if (enabled != null) {
            editor.putBoolean("measurement_enabled", enabled);
        } else {
            // Passing null removes the key, so getStoredCollectionEnabled returns null again.
            editor.remove("measurement_enabled");
        }
        editor.apply();
    }

    public final boolean isMeasurementEnabledSet() {
        // Only the key's presence is tested, not its stored value, and there is no worker-thread
        // check.
        return getPreferences().contains("measurement_enabled_from_api");
    }

    public final void setMeasurementEnabledFlag(boolean enabled) {
        checkOnWorkerThread();
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("measurement_enabled_from_api", enabled);
        editor.apply();
    }

    /** Whether more than the session timeout passed between the session's last activity and timestamp. */
    public final boolean isSessionExpired(long timestamp) {
        // Example: with last activity at 1000 and the timeout at 1800000, timestamp 1801000 gives
        // a difference of exactly 1800000 and is not expired, while 1801001 is.
        return timestamp - sessionStartTime.get() > sessionTimeout.get();
    }

    /** Stores whether analytics collection waits (is deferred) until it is enabled. */
    public final void setMeasurementEnabledPref(boolean deferred) {
        checkOnWorkerThread();
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("deferred_analytics_collection", deferred);
        editor.apply();
    }
}
