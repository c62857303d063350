/*
 * Front end of an analytics pipeline that takes events, user properties, conditional user
 * properties, consent and default event parameters from callers and turns them into work for a
 * background worker. Public entry points copy or check their input on the calling thread and queue
 * tasks through the task runner. On the worker, processEvent gates each event by collection state,
 * safelist and name rules, then merges defaults, updates session and engagement state, and hands
 * the record to the service client and the registered listeners. Consent is kept in memory under
 * consentLock, ranked by source, and written to SharedPreferences by persistConsent. Enabling
 * measurement runs updateScionState, which records the first app launch while appLaunchPending is
 * set.
 */
package exam.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Most members that touch storage or the service client must run on the worker thread
 * (checkOnWorkerThread); the async variants queue a task instead so they can be called from any
 * thread.
 */
public final class MeasurementService extends MeasurementComponent {

    /**
     * When set, processEvent passes public events that carry defaults to this interceptor instead
     * of logging them; setEventInterceptor lets it be installed only once unless it is cleared
     * first.
     */
    public EventInterceptor eventInterceptor;
    /**
     * Only unregistered here, in unregisterLifecycleCallbacks, and only when the application
     * context is an Application.
     */
    public ActivityLifecycleListener lifecycleListener;
    /**
     * Set the first time processEvent gets past the enabled and safelist checks, so the reflective
     * Tag Manager start is tried once per instance, even if it fails.
     */
    public boolean tagManagerChecked;
    /**
     * Copy-on-write set, so processEvent can iterate listeners while other threads add or remove
     * them; add and remove report duplicates and misses, which the register methods log.
     */
    public final Set<OnEventListener> onEventListeners = new CopyOnWriteArraySet<>();
    /**
     * Guards consentSettings and consentSource together, so setConsent reads, ranks and replaces
     * them as one step.
     */
    public final Object consentLock = new Object();
    /**
     * Starts true so the first updateScionState with collection enabled records an app launch;
     * recordAppLaunch clears it and resetAnalyticsData sets it to the inverse of the collection
     * state.
     */
    public boolean appLaunchPending = true;
    /**
     * Passed to MeasurementUtils.logErrorEvent whenever a validation step here reports an error
     * event.
     */
    public final EventLogger eventLogger = new EventLoggerImpl(this);
    /**
     * Read by getCachedAppInstanceId; cleared on the calling thread by resetAnalyticsDataAsync and
     * by the reset path of setConsent.
     */
    public final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();
    /**
     * Current in-memory consent, starting with both values null; replaced only inside setConsent
     * under consentLock.
     */
    public ConsentSettings consentSettings = new ConsentSettings(null, null);
    /**
     * Rank of the source behind consentSettings; a new setting is accepted only when
     * ConsentSettings.isSourceLower(source, consentSource) holds.
     */
    public int consentSource = 100;
    /**
     * Timestamp of the last consent written to preferences; starting at -1 lets any non-negative
     * timestamp pass the first staleness test in persistConsent.
     */
    public long persistedConsentTimestamp = -1L;
    /**
     * Source of the last consent written to preferences, compared with the proposed source in
     * persistConsent's staleness test.
     */
    public int persistedConsentSource = 100;
    /**
     * Each accepted setConsent takes the current value and increments it, so the first accepted
     * change carries sequence 0, the next 1, and so on.
     */
    public final AtomicLong consentUpdateCounter = new AtomicLong(0L);
    /**
     * Built from the same manager passed to the superclass.
     */
    public final SettingsHelper settingsHelper;

    public MeasurementService(MeasurementManager manager) {
        super(manager);
        settingsHelper = new SettingsHelper(manager);
    }

    // Resets the app identity when analytics or ad storage consent was newly granted or changed.
    public static void onConsentUpgraded(MeasurementService service, ConsentSettings newSettings, ConsentSettings oldSettings) {
        // Only analytics and ad storage are checked; newlyGranted is set when a type was not
        // granted before and is granted now, e.g. ANALYTICS_STORAGE going from denied to granted.
        ConsentType[] types = {ConsentType.ANALYTICS_STORAGE, ConsentType.AD_STORAGE};
        boolean newlyGranted = false;
        for (int i = 0; i < 2; i++) {
            ConsentType type = types[i];
            if (!oldSettings.isGranted(type) && newSettings.isGranted(type)) {
                newlyGranted = true;
                break;
            }
        }
        // A change reported by isUpdated also triggers the reset, so the token is kept only when
        // nothing was newly granted and neither type was updated.
        boolean updated = newSettings.isUpdated(oldSettings, ConsentType.ANALYTICS_STORAGE, ConsentType.AD_STORAGE);
        if (!newlyGranted && !updated) {
            return;
        }
        service.instance.getAppInfo().resetSessionToken();
    }

    /**
     * Worker-thread writer for accepted consent: it drops stale proposals, asks the preference
     * store whether the source may overwrite, writes settings and source, records them in the
     * persisted fields, then informs the service client.
     */
    public static void persistConsent(MeasurementService service, ConsentSettings settings, int source, long timestamp,
            boolean measurementEnabled, boolean refreshAppInstanceId) {
        service.checkOnWorkerThread();
        service.checkInitialized();
        // A proposal is dropped only when its timestamp is not newer and
        // isSourceLower(persistedSource, source) holds; e.g. with a stored timestamp of 1000, a
        // proposal at 900 is dropped only if that source test passes, while one at 1001 always
        // gets through this check.
        if (timestamp <= service.persistedConsentTimestamp
                && ConsentSettings.isSourceLower(service.persistedConsentSource, source)) {
            service.instance.getLogger().getVerbose().log("Dropped out-of-date consent setting, proposed settings", settings);
            return;
        }
        PreferencesHelper prefsHelper = service.instance.getPreferenceStore();
        MeasurementManager owner = prefsHelper.instance;
        prefsHelper.checkOnWorkerThread();
        // The in-memory persisted fields and the service client are updated only after this check
        // passes, so a refused source changes nothing.
        if (prefsHelper.isConsentSourceAllowed(source)) {
            SharedPreferences.Editor editor = prefsHelper.getPreferences().edit();
            editor.putString("consent_settings", settings.toStringValue());
            editor.putInt("consent_source", source);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
            service.persistedConsentTimestamp = timestamp;
            service.persistedConsentSource = source;
            service.instance.getServiceClient().setMeasurementEnabledFromApi(measurementEnabled);
            if (refreshAppInstanceId) {
                // The fetch gets a fresh reference that nothing here reads afterwards.
                service.instance.getServiceClient().fetch(new AtomicReference<>());
            }
            return;
        }
        service.instance.getLogger().getVerbose().log("Lower precedence consent source ignored, proposed source", source);
    }

    /**
     * The boolean argument is not used; the value is always persisted.
     */
    public static void persistMeasurementEnabled(MeasurementService service, Boolean enabled, boolean ignored) {
        service.setMeasurementEnabled(enabled, true);
    }

    public static void updateScionStateDelegate(MeasurementService service) {
        service.updateScionState();
    }

    @Override
    public final boolean shouldSkipInit() {
        return false;
    }

    /**
     * May be null before any id is set or after a reset or consent change has cleared it.
     */
    public final String getCachedAppInstanceId() {
        return cachedAppInstanceId.get();
    }

    /**
     * Reads the active session from the task executor and returns its sessionName, or null when no
     * session is active.
     */
    public final String getGmpAppId() {
        SessionInfo session = this.instance.getTaskExecutor().getActiveSession();
        if (session != null) {
            return session.sessionName;
        }
        return null;
    }

    /**
     * Same lookup as getGmpAppId, but returns the session's campaign field.
     */
    public final String getAppIdFromSession() {
        SessionInfo session = this.instance.getTaskExecutor().getActiveSession();
        if (session != null) {
            return session.campaign;
        }
        return null;
    }

    public final void setAppInstanceId(String id) {
        cachedAppInstanceId.set(id);
    }

    /**
     * Requires the main thread; the origin argument is not used, since the event is queued with
     * origin "auto", no default parameters, parameter stripping on, trusted, and the given appId.
     */
    public final void logAppEvent(String origin, String name, Bundle bundle, String appId) {
        MeasurementManager.checkMainThread();
        dispatchEvent("auto", name, this.instance.getClock().currentTimeMillis(), bundle, false, true, true, appId);
    }

    /**
     * Runs the event pipeline directly on the worker thread, with no bundle copy and no queuing.
     */
    public final void logAutoEvent(String origin, String name, Bundle params) {
        this.checkOnWorkerThread();
        logInternalEvent(origin, name, this.instance.getClock().currentTimeMillis(), params);
    }

    /**
     * Public-API path: the event is trusted, gets default parameters and is stamped with the
     * current clock time.
     */
    public final void logEventFromApi(String origin, String name, Bundle bundle) {
        logEventInternal(origin, name, bundle, true, true, this.instance.getClock().currentTimeMillis());
    }

    /**
     * Called on the worker, so processEvent runs at once; params are stripped unless an
     * interceptor is set and the name is public.
     */
    public final void logInternalEvent(String origin, String name, long timestamp, Bundle params) {
        this.checkOnWorkerThread();
        processEvent(origin, name, timestamp, params, true, eventInterceptor == null || MeasurementUtils.startsWithUnderscore(name), true, null);
    }

    /**
     * A null origin becomes "app" and null params an empty bundle, so later steps never see null.
     */
    public final void logEventInternal(String origin, String name, Bundle params, boolean trusted, boolean applyDefaults, long timestamp) {
        String eventOrigin = origin == null ? "app" : origin;
        Bundle eventParams;
        if (params == null) {
            eventParams = new Bundle();
        } else {
            eventParams = params;
        }
        // The equals check alone decides: "screen_view" goes to the task executor's screen
        // tracking instead of the event queue, and a null name is dispatched normally.
        if (name != "screen_view" && (name == null || !name.equals("screen_view"))) {
            // stripParams is true when defaults are off, no interceptor is set, or the name starts
            // with an underscore; e.g. "purchase" with defaults on and an interceptor set gives
            // false.
            dispatchEvent(eventOrigin, name, timestamp, eventParams, applyDefaults,
                    !applyDefaults || eventInterceptor == null || MeasurementUtils.startsWithUnderscore(name), trusted, null);
        } else {
            this.instance.getTaskExecutor().addScreenView(eventParams, timestamp);
        }
    }

    /**
     * Copies the caller's bundle, then queues a LogEventTask that runs processEvent later on the
     * worker.
     */
    public final void dispatchEvent(String origin, String name, long timestamp, Bundle bundle, boolean applyDefaults,
            boolean stripParams, boolean trusted, String appId) {
        // Nested bundles are copied so later changes by the caller do not reach the queued event.
        Bundle safeCopy = new Bundle(bundle);
        // new Bundle(bundle) copies only the top level; nested bundles are replaced with copies,
        // and inside Parcelable arrays and lists each Bundle element is replaced in place in the
        // array or list held under the key.
        for (String key : safeCopy.keySet()) {
            Object value = safeCopy.get(key);
            if (value instanceof Bundle) {
                safeCopy.putBundle(key, new Bundle((Bundle) value));
            } else if (value instanceof Parcelable[]) {
                Parcelable[] parcelables = (Parcelable[]) value;
                for (int i = 0; i < parcelables.length; ++i) {
                    Parcelable p = parcelables[i];
                    if (p instanceof Bundle) {
                        parcelables[i] = new Bundle((Bundle) p);
                    }
                }
            } else if (value instanceof List) {
                List list = (List) value;
                for (int i = 0; i < list.size(); ++i) {
                    Object element = list.get(i);
                    if (element instanceof Bundle) {
                        list.set(i, new Bundle((Bundle) element));
                    }
                }
            }
        }
        // Returns once the task is queued; validation and logging happen later on the worker.
        this.instance.getTaskRunner().runOnWorker(
                new LogEventTask(this, origin, name, timestamp, safeCopy, applyDefaults, stripParams, trusted, appId));
    }

    /**
     * Worker-thread only. Setting the same interceptor again or null is always allowed; e.g. with
     * A installed, setting B fails the checkArgument, while null then B succeeds.
     */
    public final void setEventInterceptor(EventInterceptor interceptor) {
        this.checkOnWorkerThread();
        this.checkInitialized();
        if (interceptor != null && interceptor != this.eventInterceptor) {
            Preconditions2.checkArgument(this.eventInterceptor == null, "EventInterceptor already set.");
        }
        this.eventInterceptor = interceptor;
    }

    /**
     * A duplicate registration is ignored with a warning rather than an error, because the set
     * reports it as not added.
     */
    public final void setInteractionListener(OnEventListener listener) {
        this.checkInitialized();
        Preconditions2.checkNotNull(listener);
        boolean added = this.onEventListeners.add(listener);
        if (!added) {
            this.instance.getLogger().getWarn().log("OnEventListener already registered");
        }
    }

    /**
     * Removing a listener that was never added only logs a warning.
     */
    public final void unregisterOnEventListener(OnEventListener listener) {
        this.checkInitialized();
        Preconditions2.checkNotNull(listener);
        boolean removed = this.onEventListeners.remove(listener);
        if (!removed) {
            this.instance.getLogger().getWarn().log("OnEventListener had not been registered");
        }
    }

    /**
     * Builds the removal request on the calling thread, stamped with the current time; when origin
     * is non-null it is stored as expired_event_name, along with the params as
     * expired_event_params, then the request is queued.
     */
    public final void clearConditionalUserProperty(String name, String origin, Bundle params) {
        long timestamp = this.instance.getClock().currentTimeMillis();
        Preconditions2.checkNotEmpty(name);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putLong("creation_timestamp", timestamp);
        if (origin != null) {
            bundle.putString("expired_event_name", origin);
            bundle.putBundle("expired_event_params", params);
        }
        this.instance.getTaskRunner().runOnWorker(new ClearConditionalPropertyTask(this, bundle));
    }

    /**
     * Stamps the property with the current clock time.
     */
    public final void setConditionalUserProperty(Bundle bundle) {
        addConditionalUserProperty(bundle, this.instance.getClock().currentTimeMillis());
    }

    /**
     * Checks and normalizes a conditional user property on the calling thread; any failed check
     * after the preconditions logs an error and returns without queuing, so only fully valid
     * properties reach SetConditionalUserPropertyTask.
     */
    public final void addConditionalUserProperty(Bundle bundle, long timestamp) {
        Preconditions2.checkNotNull(bundle);
        // Works on a top-level copy so removing app_id and rewriting the value never changes the
        // caller's bundle.
        Bundle conditionalProperty = new Bundle(bundle);
        if (!TextUtils.isEmpty(conditionalProperty.getString("app_id"))) {
            this.instance.getLogger().getWarn().log("Package name should be null when calling setConditionalUserProperty");
        }
        // app_id is removed after the warning, so a caller-supplied package name never reaches the
        // stored property.
        conditionalProperty.remove("app_id");
        Preconditions2.checkNotNull(conditionalProperty);
        BundleHelper.checkType(conditionalProperty, "app_id", String.class, null);
        BundleHelper.checkType(conditionalProperty, "origin", String.class, null);
        BundleHelper.checkType(conditionalProperty, "name", String.class, null);
        BundleHelper.checkType(conditionalProperty, "value", Object.class, null);
        BundleHelper.checkType(conditionalProperty, "trigger_event_name", String.class, null);
        BundleHelper.checkType(conditionalProperty, "trigger_timeout", Long.class, 0L);
        BundleHelper.checkType(conditionalProperty, "timed_out_event_name", String.class, null);
        BundleHelper.checkType(conditionalProperty, "timed_out_event_params", Bundle.class, null);
        BundleHelper.checkType(conditionalProperty, "triggered_event_name", String.class, null);
        BundleHelper.checkType(conditionalProperty, "triggered_event_params", Bundle.class, null);
        BundleHelper.checkType(conditionalProperty, "time_to_live", Long.class, 0L);
        BundleHelper.checkType(conditionalProperty, "expired_event_name", String.class, null);
        BundleHelper.checkType(conditionalProperty, "expired_event_params", Bundle.class, null);
        // name and origin must be non-empty and value non-null; these go through Preconditions2
        // rather than the log-and-return path used below.
        Preconditions2.checkNotEmpty(conditionalProperty.getString("name"));
        Preconditions2.checkNotEmpty(conditionalProperty.getString("origin"));
        Preconditions2.checkNotNull(conditionalProperty.get("value"));
        conditionalProperty.putLong("creation_timestamp", timestamp);
        String name = conditionalProperty.getString("name");
        Object value = conditionalProperty.get("value");
        // A non-zero validation code rejects the property; the name is formatted by the batcher
        // for the log message.
        if (this.instance.getMeasurementUtils().validateUserPropertyName(name) != 0) {
            this.instance.getLogger().getError().log("Invalid conditional user property name", this.instance.getBatcher().formatParamName(name));
            return;
        }
        if (this.instance.getMeasurementUtils().validateUserPropertyValue(name, value) != 0) {
            this.instance.getLogger().getError().log("Invalid conditional user property value", this.instance.getBatcher().formatParamName(name), value);
            return;
        }
        // Value conversion can still fail after validation; a null result is rejected.
        Object normalized = this.instance.getMeasurementUtils().convertUserPropertyValue(name, value);
        if (normalized == null) {
            this.instance.getLogger().getError().log("Unable to normalize conditional user property value", this.instance.getBatcher().formatParamName(name), value);
            return;
        }
        // Writes the normalized value back before the timeout and time-to-live checks, so the
        // queued bundle holds the converted value.
        BundleHelper.putValue(conditionalProperty, normalized);
        long timeoutMillis = conditionalProperty.getLong("trigger_timeout");
        long maxTimeout;
        // trigger_timeout is checked only when a trigger event is named.
        if (!TextUtils.isEmpty(conditionalProperty.getString("trigger_event_name"))) {
            this.instance.getSettings();
            // 15552000000 ms is 180 days (15552000000 / 86400000); valid timeouts run from 1 ms up
            // to that value inclusive.
            maxTimeout = 15552000000L;
            if (timeoutMillis > maxTimeout || timeoutMillis < 1L) {
                this.instance.getLogger().getError().log("Invalid conditional user property timeout", this.instance.getBatcher().formatParamName(name), timeoutMillis);
                return;
            }
        }
        // time_to_live is always checked; Bundle.getLong returns 0 for a missing key, so a
        // property without time_to_live fails the lower bound and is not queued.
        long timeToLive = conditionalProperty.getLong("time_to_live");
        this.instance.getSettings();
        maxTimeout = 15552000000L;
        if (timeToLive > maxTimeout || timeToLive < 1L) {
            this.instance.getLogger().getError().log("Invalid conditional user property time to live", this.instance.getBatcher().formatParamName(name), timeToLive);
        } else {
            this.instance.getTaskRunner().runOnWorker(new SetConditionalUserPropertyTask(this, conditionalProperty));
        }
    }

    /**
     * Blocking query: it returns an empty list when called on the analytics worker or the main
     * thread, and otherwise waits up to 5000 ms for GetConditionalUserPropertiesTask to fill the
     * reference.
     */
    public final ArrayList getConditionalUserProperties(String origin, String name) {
        if (this.instance.getTaskRunner().isAnalyticsWorkerThread()) {
            this.instance.getLogger().getError().log("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList(0);
        }
        this.instance.checkNotMainThread();
        if (MainThreadUtil.isMainThread()) {
            this.instance.getLogger().getError().log("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        }
        AtomicReference reference = new AtomicReference();
        this.instance.getTaskRunner().runWithTimeout(reference, 5000L, "get conditional user properties",
                new GetConditionalUserPropertiesTask(this, reference, null, origin, name));
        // A null reference after the wait is treated as a timeout and gives an empty list, not
        // null.
        List list = (List) reference.get();
        if (list == null) {
            this.instance.getLogger().getError().log("Timed out waiting for get conditional user properties", null);
            return new ArrayList();
        }
        // The records from the worker are converted into bundles for the caller.
        return MeasurementUtils.conditionalPropertiesToBundles(list);
    }

    /**
     * Blocking query with the same thread rules and 5000 ms wait as getConditionalUserProperties;
     * it returns an empty map on refusal or timeout.
     */
    public final Map getUserProperties(String origin, String key, boolean includeInternal) {
        if (this.instance.getTaskRunner().isAnalyticsWorkerThread()) {
            this.instance.getLogger().getError().log("Cannot get user properties from analytics worker thread");
            return Collections.emptyMap();
        }
        this.instance.checkNotMainThread();
        if (MainThreadUtil.isMainThread()) {
            this.instance.getLogger().getError().log("Cannot get user properties from main thread");
            return Collections.emptyMap();
        }
        AtomicReference reference = new AtomicReference();
        this.instance.getTaskRunner().runWithTimeout(reference, 5000L, "get user properties",
                new DeferredStoreTask(this, reference, null, origin, key, includeInternal));
        List list = (List) reference.get();
        if (list == null) {
            this.instance.getLogger().getError().log("Timed out waiting for handle get user properties, includeInternal", includeInternal);
            return Collections.emptyMap();
        }
        // Builds name-to-value pairs, skipping records whose value is null; if two records share a
        // name, the later one wins.
        ArrayMap cache = new ArrayMap();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            UserPropertyRecord record = (UserPropertyRecord) iterator.next();
            Object value = record.getValue();
            if (value != null) {
                cache.put(record.name, value);
            }
        }
        return cache;
    }

    /**
     * Checks that origin is non-empty, then returns the fixed limit of 25 whatever the origin.
     */
    public final int getMaxUserProperties(String origin) {
        Preconditions2.checkNotEmpty(origin);
        this.instance.getSettings();
        return 25;
    }

    /**
     * Each test-flag getter blocks up to 15000 ms on its task and casts what runWithTimeout
     * returns to the flag's type.
     */
    public final Boolean getBooleanTestFlag() {
        AtomicReference<Object> atomicReference = new AtomicReference<>();
        return (Boolean) this.instance.getTaskRunner().runWithTimeout(atomicReference, 15000L, "boolean test flag value", new BooleanFlagTask(this, atomicReference));
    }

    public final Integer getIntegerTestFlag() {
        AtomicReference<Object> atomicReference = new AtomicReference<>();
        return (Integer) this.instance.getTaskRunner().runWithTimeout(atomicReference, 15000L, "int test flag value", new IntegerFlagTask(this, atomicReference));
    }

    public final Long getLongTestFlag() {
        AtomicReference<Object> atomicReference = new AtomicReference<>();
        return (Long) this.instance.getTaskRunner().runWithTimeout(atomicReference, 15000L, "long test flag value", new LongFlagTask(this, atomicReference));
    }

    public final Double getDoubleTestFlag() {
        AtomicReference<Object> atomicReference = new AtomicReference<>();
        return (Double) this.instance.getTaskRunner().runWithTimeout(atomicReference, 15000L, "double test flag value", new DoubleFlagTask(this, atomicReference));
    }

    public final String getStringTestFlag() {
        AtomicReference<Object> atomicReference = new AtomicReference<>();
        return (String) this.instance.getTaskRunner().runWithTimeout(atomicReference, 15000L, "String test flag value", new ResultRunnable(this, atomicReference));
    }

    /**
     * Worker-thread only. It stores the collection flag in the preference store and, when persist
     * is true, also records the API choice under measurement_enabled_from_api, removing that key
     * for null.
     */
    public final void setMeasurementEnabled(Boolean value, boolean persist) {
        this.checkOnWorkerThread();
        this.checkInitialized();
        this.instance.getLogger().getDebug().log("Setting app measurement enabled (FE)", value);
        this.instance.getPreferenceStore().setStoredCollectionEnabled(value);
        if (persist) {
            PreferencesHelper prefsHelper = this.instance.getPreferenceStore();
            MeasurementManager owner = prefsHelper.instance;
            prefsHelper.checkOnWorkerThread();
            SharedPreferences.Editor editor = prefsHelper.getPreferences().edit();
            // A null value removes the key rather than storing a default, so onConsentChanged
            // later sees no API choice at all.
            if (value != null) {
                editor.putBoolean("measurement_enabled_from_api", value);
            } else {
                editor.remove("measurement_enabled_from_api");
            }
            editor.apply();
        }
        // If upload is allowed, state is always refreshed; if not, only an explicit false
        // refreshes it, e.g. upload blocked with value true or null returns here.
        if (!this.instance.isUploadAllowed() && (value == null || value.booleanValue())) {
            return;
        }
        this.updateScionState();
    }

    /**
     * Queues setMeasurementEnabled on the worker.
     */
    public final void setMeasurementEnabledAsync(Boolean enabled) {
        this.checkInitialized();
        this.instance.getTaskRunner().runOnWorker(new SetMeasurementEnabledTask(this, enabled));
    }

    /**
     * The cached id is cleared on the calling thread before the task runs, so
     * getCachedAppInstanceId returns null at once.
     */
    public final void resetAnalyticsDataAsync(long timestamp) {
        cachedAppInstanceId.set(null);
        this.instance.getTaskRunner().runOnWorker(new ResetAnalyticsDataTask(this, timestamp));
    }

    /**
     * Worker-thread reset of the stored analytics state: it clears engagement storage and session
     * counters, first-open time, app instance id, engagement time and default parameters, under
     * the feature flags checked below.
     */
    public final void resetAnalyticsData(long timestamp, boolean clearDeferredFlag) {
        this.checkOnWorkerThread();
        this.checkInitialized();
        this.instance.getLogger().getDebug().log("Resetting analytics data (FE)");
        EngagementController sessionController = this.instance.getSessionController();
        sessionController.checkOnWorkerThread();
        // Engagement storage is cleared on the worker thread, as
        // sessionController.checkOnWorkerThread requires.
        sessionController.storage.clear();
        FlagSupplier.instance.get();
        if (this.instance.getSettings().isFeatureEnabled(null, FeatureFlags.sessionStitchingEnabled)) {
            this.instance.getAppInfo().resetSessionToken();
        }
        // The collection state is captured once, before any preference changes, and reused for the
        // measurement pref and appLaunchPending below.
        boolean dataCollectionEnabled = this.instance.isDataCollectionEnabled();
        PreferencesHelper preferencesHelper = this.instance.getPreferenceStore();
        // The reset timestamp becomes the new first-open time.
        preferencesHelper.firstOpenTime.set(timestamp);
        // Stored rollouts state is cleared only when non-empty, so a later _ssr event is not
        // dropped as a duplicate of old state.
        if (!TextUtils.isEmpty(preferencesHelper.instance.getPreferenceStore().rolloutsState.get())) {
            preferencesHelper.rolloutsState.set(null);
        }
        FlagSupplier.instance.get();
        SettingsManager settings = preferencesHelper.instance.getSettings();
        FeatureFlag deferredStoreFlag = FeatureFlags.ENABLE_DEFERRED_STORE;
        // The session number is reset only under the deferred store flag, while sessionStartTime
        // below is always zeroed.
        if (settings.isFeatureEnabled(null, deferredStoreFlag)) {
            preferencesHelper.sessionNumber.set(0L);
        }
        preferencesHelper.sessionStartTime.set(0L);
        // When deferred deep link is disabled, the stored measurement pref is set to the opposite
        // of the captured collection state.
        if (!preferencesHelper.instance.getSettings().isDeferredDeepLinkEnabled()) {
            preferencesHelper.setMeasurementEnabledPref(!dataCollectionEnabled);
        }
        preferencesHelper.appInstanceId.set(null);
        preferencesHelper.engagementTime.set(0L);
        preferencesHelper.savedParameters.set(null);
        // The service client's consent state is reset only when the caller asks for it.
        if (clearDeferredFlag) {
            this.instance.getServiceClient().resetConsentState();
        }
        FlagSupplier.instance.get();
        if (this.instance.getSettings().isFeatureEnabled(null, deferredStoreFlag)) {
            this.instance.getSessionController().sessionTracker.checkSession();
        }
        // A reset with collection off leaves a launch pending, so the next updateScionState with
        // collection on records one; with collection on no launch is pending.
        appLaunchPending = !dataCollectionEnabled;
    }

    /**
     * Worker-thread only; nothing happens unless upload is allowed. It optionally queues a
     * deferred deep link fetch, connects the service client, clears appLaunchPending and reports
     * OS version changes.
     */
    public final void recordAppLaunch() {
        this.checkOnWorkerThread();
        this.checkInitialized();
        if (this.instance.isUploadAllowed()) {
            if (this.instance.getSettings().isFeatureEnabled(null, FeatureFlags.DEFERRED_DEEP_LINK)) {
                SettingsManager settings = this.instance.getSettings();
                settings.instance.checkNotMainThread();
                // A missing setting (null) counts as disabled, the same as false.
                Boolean enabled = settings.getBooleanSetting("google_analytics_deferred_deep_link_enabled");
                if (enabled != null && enabled.booleanValue()) {
                    this.instance.getLogger().getDebug().log("Deferred Deep Link feature enabled.");
                    this.instance.getTaskRunner().runOnWorker(new DeepLinkFetchTask(this));
                }
            }
            this.instance.getServiceClient().connect();
            this.appLaunchPending = false;
            PreferencesHelper preferencesHelper = this.instance.getPreferenceStore();
            preferencesHelper.checkOnWorkerThread();
            String previousOsVersion = preferencesHelper.getPreferences().getString("previous_os_version", null);
            preferencesHelper.instance.getDataStorage().checkInitialized();
            String osVersion = Build.VERSION.RELEASE;
            // The current version is stored only when it is non-empty and differs from the stored
            // one.
            if (!TextUtils.isEmpty(osVersion) && !osVersion.equals(previousOsVersion)) {
                SharedPreferences.Editor edit = preferencesHelper.getPreferences().edit();
                edit.putString("previous_os_version", osVersion);
                edit.apply();
            }
            // An update event is logged only when a previous version exists and differs; e.g.
            // stored "13" and running "14" logs _ou with _po "13", while the first run stores the
            // version and logs nothing.
            if (!TextUtils.isEmpty(previousOsVersion)) {
                this.instance.getDataStorage().checkInitialized();
                if (!previousOsVersion.equals(osVersion)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("_po", previousOsVersion);
                    this.logAutoEvent("auto", "_ou", bundle);
                }
            }
        }
    }

    /**
     * Invalid values are only warned about; the whole bundle is still converted by fromBundle and
     * passed to setConsent.
     */
    public final void setConsentFromBundle(Bundle bundle, int source, long timestamp) {
        this.checkInitialized();
        String invalid = ConsentSettings.getInvalidValue(bundle);
        if (invalid != null) {
            this.instance.getLogger().getWarnStrict().log("Ignoring invalid consent setting", invalid);
            this.instance.getLogger().getWarnStrict().log("Valid consent values are 'granted', 'denied'");
        }
        this.setConsent(ConsentSettings.fromBundle(bundle), source, timestamp);
    }

    /**
     * Ranks and merges a consent update under consentLock, then queues either a reset task or an
     * update task on the worker, each carrying a sequence number.
     */
    public final void setConsent(ConsentSettings consent, int source, long timestamp) {
        ConsentSettings merged = consent;
        this.checkInitialized();
        // Source -10 is exempt from the empty-settings check; every other source must set ad or
        // analytics storage.
        if (source != -10 && consent.values.get(ConsentType.AD_STORAGE) == null && consent.values.get(ConsentType.ANALYTICS_STORAGE) == null) {
            this.instance.getLogger().getWarnStrict().log("Discarding empty consent settings");
            return;
        }
        ConsentSettings previous;
        boolean accepted;
        boolean resetRequired;
        boolean analyticsGranted;
        // Reading, ranking and replacing the settings happen in one critical section, so two
        // concurrent updates cannot both be ranked against the same old state.
        synchronized (this.consentLock) {
            previous = this.consentSettings;
            accepted = ConsentSettings.isSourceLower(source, this.consentSource);
            resetRequired = false;
            analyticsGranted = false;
            if (accepted) {
                // resetRequired comes from consent.isTrue against the current settings; when true,
                // the reset task is queued instead of the update task.
                resetRequired = consent.isTrue(this.consentSettings);
                // analyticsGranted is true only when analytics storage goes from not granted to
                // granted in this update.
                if (consent.isGranted(ConsentType.ANALYTICS_STORAGE)
                        && !this.consentSettings.isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    analyticsGranted = true;
                }
                // The new settings are merged with the current ones before storing, and the merged
                // result is what the tasks receive.
                merged = consent.merge(this.consentSettings);
                this.consentSettings = merged;
                this.consentSource = source;
            }
        }
        if (!accepted) {
            // When rejected, merged still equals the proposed settings, so the log shows what was
            // refused.
            this.instance.getLogger().getVerbose().log("Ignoring lower-priority consent settings, proposed settings", merged);
            return;
        }
        // The pre-increment value is passed on; e.g. the third accepted update carries 2.
        long andIncrement = this.consentUpdateCounter.getAndIncrement();
        if (resetRequired) {
            // The cached id is cleared at once, before the reset task runs.
            this.cachedAppInstanceId.set(null);
            this.instance.getTaskRunner().runOnWorker(
                    new ConsentResetTask(this, merged, timestamp, source, andIncrement, analyticsGranted, previous));
            return;
        }
        ConsentUpdateTask updateTask = new ConsentUpdateTask(this, merged, source, andIncrement, analyticsGranted, previous);
        if (source != 30 && source != -10) {
            this.instance.getTaskRunner().runOnWorker(updateTask);
        } else {
            this.instance.getTaskRunner().runOnWorker(updateTask);
        }
    }

    /**
     * Worker-thread only. Collection should be on when both analytics and ad storage are granted,
     * or when the service client reports default consent; nothing changes if that already matches
     * isCollectionEnabled.
     */
    public final void onConsentChanged(ConsentSettings consent) {
        this.checkOnWorkerThread();
        boolean consentGranted = consent.isGranted(ConsentType.ANALYTICS_STORAGE) && consent.isGranted(ConsentType.AD_STORAGE)
                || this.instance.getServiceClient().isConsentDefault();
        if (consentGranted != this.instance.isCollectionEnabled()) {
            this.instance.setDataCollectionDefaultEnabled(consentGranted);
            PreferencesHelper prefsHelper = this.instance.getPreferenceStore();
            MeasurementManager owner = prefsHelper.instance;
            prefsHelper.checkOnWorkerThread();
            Boolean storedEnabled;
            // Reads the API choice; a missing key gives null, and the default true is not reached
            // because contains was checked first.
            if (prefsHelper.getPreferences().contains("measurement_enabled_from_api")) {
                storedEnabled = prefsHelper.getPreferences().getBoolean("measurement_enabled_from_api", true);
            } else {
                storedEnabled = null;
            }
            // Disabling always applies; enabling applies unless the API explicitly stored false,
            // e.g. consent granted with stored false leaves measurement off.
            if (!consentGranted || storedEnabled == null || storedEnabled.booleanValue()) {
                this.setMeasurementEnabled(consentGranted, false);
            }
        }
    }

    /**
     * A null argument clears all defaults by storing an empty bundle; otherwise each entry is
     * merged into the saved defaults and the result is capped, saved and sent to the service
     * client.
     */
    public final void setDefaultEventParameters(Bundle defaultEventParameters) {
        if (defaultEventParameters == null) {
            this.instance.getPreferenceStore().savedParameters.set(new Bundle());
            return;
        }
        Bundle current = this.instance.getPreferenceStore().savedParameters.get();
        for (String key : defaultEventParameters.keySet()) {
            Object value = defaultEventParameters.get(key);
            // Only String, Long, Double or null values pass; any other type is warned about and
            // skipped, with error code 27 also logged for parcelable collections.
            if (value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Double)) {
                if (this.instance.getMeasurementUtils().isParcelableCollection(value)) {
                    this.instance.getMeasurementUtils().logErrorEvent(this.eventLogger, null, 27, null, null, 0);
                }
                this.instance.getLogger().getWarnStrict().log("Invalid default event parameter type. Name, value", key, value);
                continue;
            }
            // Names starting with an underscore are rejected, so callers cannot set internal
            // parameters as defaults.
            if (MeasurementUtils.startsWithUnderscore(key)) {
                this.instance.getLogger().getWarnStrict().log("Invalid default event parameter name. Name", key);
                continue;
            }
            // A null value removes that key from the saved defaults.
            if (value == null) {
                current.remove(key);
                continue;
            }
            MeasurementUtils ms = this.instance.getMeasurementUtils();
            this.instance.getSettings();
            // Values are stored only when isValueWithinLength accepts them with a limit of 100.
            if (ms.isValueWithinLength("param", key, 100, value)) {
                this.instance.getMeasurementUtils().putParamValue(current, key, value);
            }
        }
        this.instance.getMeasurementUtils();
        int max = this.instance.getSettings().getMaxParams();
        // Example: a limit of 25 with 27 saved keys drops the last 2 in alphabetical order and
        // logs error code 26.
        if (current.size() > max) {
            // Keeps the first parameters in key order and drops the rest.
            Iterator iterator = new TreeSet<>(current.keySet()).iterator();
            int count = 0;
            while (iterator.hasNext()) {
                String next = (String) iterator.next();
                if (++count > max) {
                    current.remove(next);
                }
            }
            this.instance.getMeasurementUtils().logErrorEvent(this.eventLogger, null, 26, null, null, 0);
            this.instance.getLogger().getWarnStrict().log("Too many default event parameters set. Discarding beyond event parameter limit");
        }
        // Saved first, then pushed to the service client, so both hold the capped bundle.
        this.instance.getPreferenceStore().savedParameters.set(current);
        this.instance.getServiceClient().setDefaultParameters(current);
    }

    /**
     * Worker-side event pipeline: gates by collection state, safelist and name rules, applies
     * defaults and session data, may divert to the interceptor, then logs the record and notifies
     * listeners.
     */
    public final void processEvent(String origin, String name, long timestamp, Bundle params, boolean applyDefaults,
            boolean stripParams, boolean trusted, String appId) {
        Preconditions2.checkNotEmpty(origin);
        Preconditions2.checkNotNull(params);
        this.checkOnWorkerThread();
        this.checkInitialized();
        // Events are dropped before any other work when data collection is disabled.
        if (!this.instance.isDataCollectionEnabled()) {
            this.instance.getLogger().getDebug().log("Event not sent since app measurement is disabled");
            return;
        }
        // A null safelist means no restriction; otherwise only listed names pass.
        List safelistedEvents = this.instance.getAppInfo().getSafelistedEvents();
        if (safelistedEvents != null && !safelistedEvents.contains(name)) {
            this.instance.getLogger().getDebug().log("Dropping non-safelisted event. event name, origin", name, origin);
            return;
        }
        if (!this.tagManagerChecked) {
            this.tagManagerChecked = true;
            // Tag Manager is optional and initialized reflectively when it is on the class path.
            try {
                // The class is loaded through the system class loader or the app context's class
                // loader, as useSystemClassLoader says; a missing class is logged at verbose level
                // only.
                Class tagManagerClass = !this.instance.useSystemClassLoader()
                        ? Class.forName("com.google.android.gms.tagmanager.TagManagerService", true,
                        this.instance.getContext().getClassLoader())
                        : Class.forName("com.google.android.gms.tagmanager.TagManagerService");
                try {
                    tagManagerClass.getDeclaredMethod("initialize", Context.class).invoke(null, this.instance.getContext());
                } catch (Exception e) {
                    this.instance.getLogger().getWarn().log("Failed to invoke Tag Manager's initialize() method", e);
                }
            } catch (ClassNotFoundException e) {
                this.instance.getLogger().getVerbose().log("Tag Manager is not found and thus will not be used");
            }
        }
        // A campaign event carrying gclid also sets the _lgclid user property from it.
        if ("_cmp".equals(name) && params.containsKey("gclid")) {
            this.instance.checkNotMainThread();
            this.setUserProperty("auto", "_lgclid", params.getString("gclid"), this.instance.getClock().currentTimeMillis());
        }
        this.instance.checkNotMainThread();
        // Saved default parameters are merged into params only when defaults are on and the name
        // is not reserved.
        if (applyDefaults && MeasurementUtils.isNonReservedName(name)) {
            this.instance.getMeasurementUtils().addMissingParams(params, this.instance.getPreferenceStore().savedParameters.get());
        }
        // Untrusted names other than _iap are checked: code 2 for a bad or overlong name, 13 when
        // isReservedName returns false, 0 otherwise; e.g. a 41-character name starting with a
        // letter keeps code 2.
        if (!trusted) {
            this.instance.checkNotMainThread();
            if (!"_iap".equals(name)) {
                MeasurementUtils ms = this.instance.getMeasurementUtils();
                int validation = 2;
                if (ms.isValidNameStartingWithLetter("event", name)) {
                    if (!ms.isReservedName("event", ReservedEventNames.reservedEventNames, ReservedEventNames.exemptEventNames, name)) {
                        validation = 13;
                    } else {
                        ms.instance.getSettings();
                        if (ms.isNameWithinLength("event", 40, name)) {
                            validation = 0;
                        }
                    }
                }
                if (validation != 0) {
                    this.instance.getLogger().getErrorLimited().log("Invalid public event name. Event will not be logged (FE)",
                            this.instance.getBatcher().formatEventName(name));
                    MeasurementUtils errorUtils = this.instance.getMeasurementUtils();
                    this.instance.getSettings();
                    // The error event carries the name truncated to 40 characters and its full
                    // length, with 0 for a null name.
                    String errorMessage = errorUtils.truncateString(name, 40, true);
                    int length = name != null ? name.length() : 0;
                    this.instance.getMeasurementUtils().logErrorEvent(this.eventLogger, null, validation, "_ev", errorMessage, length);
                    return;
                }
            }
        }
        this.instance.checkNotMainThread();
        SessionInfo session = this.instance.getTaskExecutor().getCurrentSession(false);
        // The current session is marked autoTracked unless the event already carries _sc.
        if (session != null && !params.containsKey("_sc")) {
            session.autoTracked = true;
        }
        // Session parameters are added; the last argument is true only for untrusted events with
        // defaults on.
        MeasurementUtils.putSessionParams(session, params, applyDefaults && !trusted);
        boolean fromAm = "am".equals(origin);
        boolean isInternal = MeasurementUtils.startsWithUnderscore(name);
        // Public events with defaults on, not from origin "am", go to the interceptor and stop
        // here; internal names and "am" events continue to logging.
        if (applyDefaults && this.eventInterceptor != null && !isInternal && !fromAm) {
            this.instance.getLogger().getDebug().log("Passing event to registered event handler (FE)",
                    this.instance.getBatcher().formatEventName(name), this.instance.getBatcher().formatBundle(params));
            Preconditions2.checkNotNull(this.eventInterceptor);
            this.eventInterceptor.interceptEvent(origin, name, params, timestamp);
            return;
        }
        // Without upload permission the event is dropped silently, after any interceptor handoff.
        if (!this.instance.isUploadAllowed()) {
            return;
        }
        // Every event that reaches this point, trusted or not, must pass validateEventName;
        // failures log an error event tagged with appId.
        int nameValidation = this.instance.getMeasurementUtils().validateEventName(name);
        if (nameValidation != 0) {
            this.instance.getLogger().getErrorLimited().log("Invalid event name. Event will not be logged (FE)",
                    this.instance.getBatcher().formatEventName(name));
            MeasurementUtils ms = this.instance.getMeasurementUtils();
            this.instance.getSettings();
            String errorMessage = ms.truncateString(name, 40, true);
            int length = name != null ? name.length() : 0;
            this.instance.getMeasurementUtils().logErrorEvent(this.eventLogger, appId, nameValidation, "_ev", errorMessage, length);
            return;
        }
        // _o, _sn, _sc and _si are passed to sanitizeEventParams as its reserved parameter list.
        List reservedParams = ListUtils.asList(new String[]{"_o", "_sn", "_sc", "_si"});
        Bundle eventParams = this.instance.getMeasurementUtils().sanitizeEventParams(appId, name, params, reservedParams, trusted);
        Preconditions2.checkNotNull(eventParams);
        this.instance.checkNotMainThread();
        // For _ae with an active session, time since the last mark is added as engagement time;
        // e.g. last 10000 ms and now 12500 ms adds 2500 ms, and the mark always moves to now.
        if (this.instance.getTaskExecutor().getCurrentSession(false) != null && "_ae".equals(name)) {
            EngagementStorage storage = this.instance.getSessionController().storage;
            long now = storage.controller.instance.getClock().elapsedRealtime();
            long elapsed = now - storage.lastTimestamp;
            storage.lastTimestamp = now;
            if (elapsed > 0L) {
                this.instance.getMeasurementUtils().addEngagementTime(eventParams, elapsed);
            }
        }
        FlagSupplier.instance.get();
        if (this.instance.getSettings().isFeatureEnabled(null, FeatureFlags.FEATURE_ROLLOUTS)) {
            // A non-auto _ssr has its _ffr normalized (blank becomes null, otherwise trimmed) and
            // is dropped if that equals the stored rollouts state; otherwise the state is updated.
            if (!"auto".equals(origin) && "_ssr".equals(name)) {
                MeasurementUtils helper = this.instance.getMeasurementUtils();
                String rollouts = eventParams.getString("_ffr");
                if (Strings.isEmptyOrWhitespace(rollouts)) {
                    rollouts = null;
                } else if (rollouts != null) {
                    rollouts = rollouts.trim();
                }
                if (Objects.equal(rollouts, helper.instance.getPreferenceStore().rolloutsState.get())) {
                    helper.instance.getLogger().getDebug().log("Not logging duplicate session_start_with_rollout event");
                    return;
                }
                helper.instance.getPreferenceStore().rolloutsState.set(rollouts);
            } else if ("_ae".equals(name)) {
                String rollouts = this.instance.getMeasurementUtils().instance.getPreferenceStore().rolloutsState.get();
                if (!TextUtils.isEmpty(rollouts)) {
                    eventParams.putString("_ffr", rollouts);
                }
            }
        }
        // Only the event's own bundle is added, so the loop below runs once, using the event name.
        List eventBundles = new ArrayList<>();
        eventBundles.add(eventParams);
        // An expired session with a positive session number and sessions enabled clears _sid, _sno
        // and _se and zeroes the start time before logging.
        if (this.instance.getPreferenceStore().sessionNumber.get() > 0L
                && this.instance.getPreferenceStore().isSessionExpired(timestamp)
                && this.instance.getPreferenceStore().sessionEnabled.get()) {
            this.instance.getLogger().getInfo()
                    .log("Current session is expired, remove the session number, ID, and engagement time");
            this.setUserProperty("auto", "_sid", null, this.instance.getClock().currentTimeMillis());
            this.setUserProperty("auto", "_sno", null, this.instance.getClock().currentTimeMillis());
            this.setUserProperty("auto", "_se", null, this.instance.getClock().currentTimeMillis());
            this.instance.getPreferenceStore().sessionStartTime.set(0L);
        }
        // extend_session equal to 1 starts or extends a session at the event's timestamp.
        if (eventParams.getLong("extend_session", 0L) == 1L) {
            this.instance.getLogger().getInfo()
                    .log("EXTEND_SESSION param attached: initiate a new session or extend the current active session");
            this.instance.getSessionController().sessionTracker.startSession(timestamp, true);
        }
        // Bundle values held as single bundles, arrays or lists are stored as Bundle arrays.
        List keys = new ArrayList<>(eventParams.keySet());
        // Keys are sorted so conversion runs in a fixed order.
        Collections.sort(keys);
        int size = keys.size();
        for (int i = 0; i < size; i++) {
            String key = (String) keys.get(i);
            if (key != null) {
                this.instance.getMeasurementUtils();
                Object value = eventParams.get(key);
                Bundle[] bundles;
                if (value instanceof Bundle) {
                    bundles = new Bundle[]{(Bundle) value};
                } else if (value instanceof Parcelable[]) {
                    Parcelable[] parcelables = (Parcelable[]) value;
                    // Each element must be a Bundle; Arrays.copyOf into Bundle[] throws
                    // ArrayStoreException otherwise, and the same applies to toArray for lists.
                    bundles = Arrays.copyOf(parcelables, parcelables.length, Bundle[].class);
                } else if (value instanceof ArrayList) {
                    ArrayList list = (ArrayList) value;
                    bundles = (Bundle[]) list.toArray(new Bundle[list.size()]);
                } else {
                    bundles = null;
                }
                if (bundles != null) {
                    eventParams.putParcelableArray(key, bundles);
                }
            }
        }
        for (int i = 0; i < eventBundles.size(); i++) {
            Bundle bundle = (Bundle) eventBundles.get(i);
            String eventName = i != 0 ? "_ep" : name;
            // _o records the origin in every logged bundle.
            bundle.putString("_o", origin);
            if (stripParams) {
                // sanitizeBundle replaces the bundle, so the record and listeners see the stripped
                // version.
                bundle = this.instance.getMeasurementUtils().sanitizeBundle(bundle);
            }
            EventRecord event = new EventRecord(eventName, new EventParams(bundle), origin, timestamp);
            this.instance.getServiceClient().logEvent(event, appId);
            if (!fromAm) {
                for (OnEventListener listener : this.onEventListeners) {
                    // Each listener gets its own copy, so one listener's changes cannot reach
                    // another or the logged record; listeners are not called for origin "am".
                    listener.onEvent(origin, name, new Bundle(bundle), timestamp);
                }
            }
        }
        this.instance.checkNotMainThread();
        // After an _ae is logged with an active session, engagement is recorded at the current
        // elapsed time.
        if (this.instance.getTaskExecutor().getCurrentSession(false) != null && "_ae".equals(name)) {
            EngagementController sessionController = this.instance.getSessionController();
            long now = this.instance.getClock().elapsedRealtime();
            sessionController.storage.recordEngagement(true, true, now);
        }
    }

    /**
     * Worker-thread only. allow_personalized_ads is mapped to _npa and its consent state stored
     * before the enabled and upload gates, so updateScionState can replay it later.
     */
    public final void setUserProperty(String origin, String name, Object value, long timestamp) {
        Preconditions2.checkNotEmpty(origin);
        Preconditions2.checkNotEmpty(name);
        this.checkOnWorkerThread();
        this.checkInitialized();
        Object currentValue = value;
        String userProp = name;
        if ("allow_personalized_ads".equals(name)) {
            // A non-empty string maps to _npa, with "false" in any case giving 1 and storing
            // "true", and any other string giving 0 and storing "false"; e.g. "FALSE" gives 1.
            if (value instanceof String && !TextUtils.isEmpty((String) value)) {
                String s = (String) value;
                // "false" disables personalized ads, stored as _npa = 1.
                Long personalizedAdsVal = "false".equals(s.toLowerCase(Locale.ENGLISH)) ? 1L : 0L;
                this.instance.getPreferenceStore().consentSourceStore.set(personalizedAdsVal.longValue() == 1L ? "true" : "false");
                currentValue = personalizedAdsVal;
                userProp = "_npa";
            } else if (value == null) {
                this.instance.getPreferenceStore().consentSourceStore.set("unset");
                userProp = "_npa";
            }
        }
        if (!this.instance.isDataCollectionEnabled()) {
            this.instance.getLogger().getInfo().log("User property not set since app measurement is disabled");
            return;
        }
        if (!this.instance.isUploadAllowed()) {
            return;
        }
        UserPropertyRecord record = new UserPropertyRecord(userProp, timestamp, currentValue, origin);
        this.instance.getServiceClient().addUserProperty(record);
    }

    /**
     * Checks a user property on the calling thread and queues it; failures log an error event
     * instead of throwing, and a null origin becomes "app".
     */
    public final void setUserPropertyInternal(String origin, String name, Object value, boolean trusted, long timestamp) {
        String errorMessage;
        String userProp = name;
        String origin2 = origin == null ? "app" : origin;

        int validation;
        // Trusted names use validateUserPropertyName; untrusted ones get 6 for a bad name, 15 when
        // isReservedName returns false, 6 above 24 characters, else 0.
        if (trusted) {
            validation = this.instance.getMeasurementUtils().validateUserPropertyName(userProp);
        } else {
            MeasurementUtils ms = this.instance.getMeasurementUtils();
            if (!ms.isValidNameStartingWithLetter("user property", userProp)) {
                validation = 6;
            } else if (!ms.isReservedName("user property", ReservedNames.userPropertyNames, null, userProp)) {
                validation = 15;
            } else {
                ms.instance.getSettings();
                if (!ms.isNameWithinLength("user property", 24, userProp)) {
                    validation = 6;
                } else {
                    validation = 0;
                }
            }
        }

        if (validation != 0) {
            MeasurementUtils ms = this.instance.getMeasurementUtils();
            this.instance.getSettings();
            // The error event carries the name truncated to 24 characters and the name's length.
            errorMessage = ms.truncateString(userProp, 24, true);
            int length = userProp != null ? userProp.length() : 0;
            this.instance.getMeasurementUtils().logErrorEvent(this.eventLogger, null, validation, "_ev", errorMessage, length);
        } else {
            if (value != null) {
                int valueCheck = this.instance.getMeasurementUtils().validateUserPropertyValue(userProp, value);
                if (valueCheck != 0) {
                    MeasurementUtils ms = this.instance.getMeasurementUtils();
                    this.instance.getSettings();
                    errorMessage = ms.truncateString(userProp, 24, true);
                    int length = 0;
                    // The reported length counts only text values; other types report 0.
                    if ((value instanceof String) || (value instanceof CharSequence)) {
                        length = value.toString().length();
                    }
                    this.instance.getMeasurementUtils().logErrorEvent(this.eventLogger, null, valueCheck, "_ev", errorMessage, length);
                    return;
                }
                Object convertedValue = this.instance.getMeasurementUtils().convertUserPropertyValue(userProp, value);
                // A value that fails conversion is dropped without an error event.
                if (convertedValue != null) {
                    this.sendUserPropertyAsync(origin2, userProp, timestamp, convertedValue);
                }
            } else {
                // A null value is queued as null, with no value validation.
                this.sendUserPropertyAsync(origin2, userProp, timestamp, null);
            }
        }
    }

    /**
     * Only value is used; the property is always _ldl, origin "auto", trusted, at the current
     * clock time.
     */
    public final void setDeepLinkProperty(String origin, String name, Object value, boolean trusted) {
        this.setUserPropertyInternal("auto", "_ldl", value, true, this.instance.getClock().currentTimeMillis());
    }

    /**
     * Queues the write; origin, name and value are expected to be already validated, as
     * setUserPropertyInternal does.
     */
    public final void sendUserPropertyAsync(String origin, String name, long timestamp, Object value) {
        this.instance.getTaskRunner().runOnWorker(new SetUserPropertyTask(this, origin, name, value, timestamp));
    }

    /**
     * Both checks are needed: a null listener or a non-Application context skips the call.
     */
    public final void unregisterLifecycleCallbacks() {
        if (this.instance.getContext().getApplicationContext() instanceof Application && this.lifecycleListener != null) {
            ((Application) this.instance.getContext().getApplicationContext())
                    .unregisterActivityLifecycleCallbacks(this.lifecycleListener);
        }
    }

    /**
     * Worker-thread only. It replays the stored personalized-ads state as _npa, then either
     * records a pending app launch or just connects the service client.
     */
    public final void updateScionState() {
        this.checkOnWorkerThread();
        String value = this.instance.getPreferenceStore().consentSourceStore.get();
        // A null stored state leaves _npa untouched; "unset" clears it, "true" sets 1 and any
        // other value sets 0.
        if (value != null) {
            if ("unset".equals(value)) {
                this.setUserProperty("app", "_npa", null, this.instance.getClock().currentTimeMillis());
            } else {
                Long longVal = "true".equals(value) ? 1L : 0L;
                this.setUserProperty("app", "_npa", longVal, this.instance.getClock().currentTimeMillis());
            }
        }
        // The first time collection is enabled with a launch pending, the launch is recorded and
        // AppLaunchTask queued; the plain connect below is skipped, since recordAppLaunch connects
        // when upload is allowed.
        if (this.instance.isDataCollectionEnabled() && appLaunchPending) {
            this.instance.getLogger().getDebug().log("Recording app launch after enabling measurement for the first time (FE)");
            this.recordAppLaunch();
            FlagSupplier.instance.get();
            if (this.instance.getSettings().isFeatureEnabled(null, FeatureFlags.ENABLE_DEFERRED_STORE)) {
                this.instance.getSessionController().sessionTracker.checkSession();
            }
            this.instance.getTaskRunner().runOnWorker(new AppLaunchTask(this));
            return;
        }
        this.instance.getLogger().getDebug().log("Updating Scion state (FE)");
        this.instance.getServiceClient().connect();
    }
}
