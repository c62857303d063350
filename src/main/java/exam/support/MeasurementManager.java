/*
 * Holds one process-wide measurement instance and builds its components in two stages. The
 * constructor creates storage, settings, preferences, logging, scheduling, network and lifecycle
 * helpers on the calling thread, then queues InitializeTask on the scheduler's worker. There, the
 * static initialize builds data storage, app info, the event dispatcher and the service client,
 * and finally sets the initialized flag. Accessors guard each component with a null check or a
 * readiness check, so any use before construction or setup throws IllegalStateException. Consent
 * and app-ID reconciliation, deferred deep link handling and the collection-status decision mostly
 * run on the worker and go through the preference store and settings manager.
 */
package exam.support;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.common.wrappers.InstantApps;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.checkerframework.dataflow.qual.Pure;
import org.checkerframework.dataflow.qual.SideEffectFree;
import org.json.JSONException;
import org.json.JSONObject;

public final class MeasurementManager implements ComponentAccessor {
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile MeasurementManager instance;

    public final MeasurementUtils measurementHelper;

    public final AsyncLogger logger;

    public final SettingsManager settings;

    public final TaskBatcher batcher;

    public final EventListener eventListener;

    /**
     * Assigned only by initialize on the worker, so it stays null until InitializeTask has run and
     * getEventDispatcher throws until then.
     */
    public EventDispatcher eventDispatcher;

    /**
     * Becomes true at the very end of initialize; isDataCollectionEnabled throws while it is
     * false.
     */
    public boolean initialized = false;

    /**
     * Incremented by markComponentInitialized; initialize compares it with registeredComponents
     * and logs an error when they differ.
     */
    public final AtomicInteger initializedComponents = new AtomicInteger(0);

    /**
     * Incremented by incrementRegisteredComponents with a plain, non-atomic add.
     */
    public int registeredComponents;

    /**
     * Starts true in the constructor and is changed by setMeasurementEnabled on the worker;
     * getCollectionStatus returns 8 while it is false.
     */
    public volatile boolean active;

    public final Scheduler taskRunner;

    public final NetworkHelper networkHelper;

    public final MeasurementService lifecycleHelper;

    public final PreferencesHelper preferences;

    /**
     * Null until initialize assigns it on the worker; getAppInfo throws before that.
     */
    public AppInfoCollector appInfo;

    /**
     * Null until initialize assigns it on the worker; getDataStorage throws before that.
     */
    public AppStorage dataStorage;

    public final StorageProvider storage;

    public final TaskExecutor taskExecutor;

    public final UploadScheduler uploadScheduler;

    /**
     * Null until initialize assigns it on the worker; getServiceClient throws before that.
     */
    public MeasurementServiceClient serviceClient;

    /**
     * Cached result of isDataCollectionEnabled; null forces a fresh evaluation on the next call.
     */
    public Boolean networkAllowed;

    /**
     * Clock.elapsedRealtime at the last evaluation in isDataCollectionEnabled; zero also forces a
     * fresh evaluation.
     */
    public long lastCheckTime;

    public final Clock clock;

    public final String debugAppId;

    public final String appName;

    public final String appOrigin;

    public final long appStartTime;

    /**
     * Volatile because getInstance and setDataCollectionDefaultEnabled can write it from any
     * thread while getCollectionStatus reads it on the worker.
     */
    public volatile Boolean collectionEnabledOverride;

    public final boolean debugMode;

    public final String firebaseInstanceId;

    /**
     * Set only when the consent bundle holds a Boolean under measurementEnabled; otherwise null,
     * so getCollectionStatus skips this check.
     */
    public Boolean manualConsent;

    public Boolean measurementDeactivated;

    public final Context context;

    public MeasurementManager(MeasurementOptions options) {
        Preconditions2.checkNotNull(options);
        StorageProvider storage = new StorageProvider(options.context);
        this.storage = storage;
        // Published to the static DefaultStorage.instance before any other component is built.
        DefaultStorage.instance = this.storage;
        this.context = options.context;
        this.debugAppId = options.appId;
        this.appName = options.appName;
        this.appOrigin = options.appOrigin;
        this.debugMode = options.debugMode;
        this.collectionEnabledOverride = options.collectionEnabled;
        this.firebaseInstanceId = options.firebaseInstanceId;
        this.active = true;

        InitializationSettings consentSettings = options.consentSettings;
        // Values under these keys that are not Booleans are ignored rather than cast, so a
        // malformed bundle leaves both flags null.
        if (consentSettings != null && consentSettings.consentBundle != null) {
            Object enabled = consentSettings.consentBundle.get("measurementEnabled");
            if (enabled instanceof Boolean) {
                manualConsent = (Boolean) enabled;
            }
            Object deactivated = consentSettings.consentBundle.get("measurementDeactivated");
            if (deactivated instanceof Boolean) {
                measurementDeactivated = (Boolean) deactivated;
            }
        }
        ContextHolder.initialize(context);
        this.clock = DefaultClock.getInstance();
        Long startTime = options.startTime;
        // An explicit start time wins. Without one, the current wall-clock time is used; for
        // example, a null startTime at clock time 1000 gives appStartTime 1000.
        this.appStartTime = (startTime != null) ? startTime.longValue() : this.clock.currentTimeMillis();
        // Settings and preferences are built before the logger, so anything they do while
        // constructing cannot log through getLogger, which throws until logger is assigned and
        // initialized.
        this.settings = new SettingsManager(this);
        PreferencesHelper prefs = new PreferencesHelper(this);
        prefs.initialize();
        this.preferences = prefs;

        AsyncLogger asyncLogger = new AsyncLogger(this);
        asyncLogger.initialize();
        this.logger = asyncLogger;

        MeasurementUtils measurementUtils = new MeasurementUtils(this);
        measurementUtils.initialize();
        this.measurementHelper = measurementUtils;
        DeferredOptions deferredOptions = new DeferredOptions(options, this);
        this.batcher = new TaskBatcher(deferredOptions);
        this.eventListener = new EventListener(this);
        TaskExecutor taskExecutor = new TaskExecutor(this);
        taskExecutor.setUp();
        this.taskExecutor = taskExecutor;
        MeasurementService measurementService = new MeasurementService(this);
        measurementService.setUp();
        this.lifecycleHelper = measurementService;
        UploadScheduler uploadScheduler = new UploadScheduler(this);
        uploadScheduler.setUp();
        this.uploadScheduler = uploadScheduler;
        NetworkHelper networkHelper = new NetworkHelper(this);
        networkHelper.initialize();
        this.networkHelper = networkHelper;
        Scheduler taskRunner = new Scheduler(this);
        taskRunner.initialize();
        this.taskRunner = taskRunner;
        InitializationSettings consentSettings2 = options.consentSettings;
        // True when there are no consent settings or their lifetime is 0. Activity lifecycle
        // callbacks are registered only in that case.
        boolean isLifetimeDefault = (consentSettings2 == null || consentSettings2.lifetime == 0L);
        if (this.context.getApplicationContext() instanceof Application) {
            MeasurementService lifecycleHelper = getLifecycleHelper();
            if (lifecycleHelper.instance.context.getApplicationContext() instanceof Application) {
                Application application = (Application) lifecycleHelper.instance.context.getApplicationContext();
                if (lifecycleHelper.lifecycleListener == null) {
                    lifecycleHelper.lifecycleListener = new ActivityLifecycleListener(lifecycleHelper);
                }
                if (isLifetimeDefault) {
                    // Unregistering first stops the same listener from being registered twice with
                    // the application.
                    application.unregisterActivityLifecycleCallbacks(lifecycleHelper.lifecycleListener);
                    application.registerActivityLifecycleCallbacks(lifecycleHelper.lifecycleListener);
                    lifecycleHelper.instance.getLogger().getVerbose().log("Registered activity lifecycle callback");
                }
            }
        } else {
            // getLogger is usable here because logger was assigned and initialized above.
            getLogger().getWarn().log("Application context is not an Application");
        }
        // The rest of setup runs asynchronously. Until InitializeTask runs, getAppInfo,
        // getEventDispatcher, getServiceClient and getDataStorage throw.
        this.taskRunner.runOnWorker(new InitializeTask(this, options));
    }

    /**
     * Creates the remaining components on the worker thread and reports whether all of them
     * were initialized.
     */
    public static void initialize(MeasurementManager manager, MeasurementOptions options) {
        // Must run on the worker thread, where the constructor queued it.
        manager.getTaskRunner().checkOnWorkerThread();

        manager.settings.prepare();

        AppStorage appStorage = new AppStorage(manager);
        appStorage.initialize();
        manager.dataStorage = appStorage;
        AppInfoCollector appInfoCollector = new AppInfoCollector(manager, options.eventOptions);
        appInfoCollector.setUp();
        manager.appInfo = appInfoCollector;
        EventDispatcher dispatcher = new EventDispatcher(manager);
        dispatcher.setUp();
        manager.eventDispatcher = dispatcher;
        MeasurementServiceClient serviceClient = new MeasurementServiceClient(manager);
        serviceClient.setUp();
        manager.serviceClient = serviceClient;

        // These two components built in the constructor are marked initialized only after the
        // worker-side components exist.
        manager.measurementHelper.markInitialized();
        manager.preferences.markInitialized();

        manager.appInfo.loadAppInfo();

        LogChannel info = manager.getLogger().getInfo();
        manager.settings.getSdkVersion();
        // The logged version is the literal constant; the getSdkVersion result above is not used.
        info.log("App measurement initialized, version", 74029L);

        manager.getLogger().getInfo().log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");

        String appId = appInfoCollector.getPackageName();
        // Debug-logging hints are shown only when the options carried no debug app id; the text
        // depends on whether the package name matches the stored app id.
        if (TextUtils.isEmpty(manager.debugAppId)) {
            if (manager.getMeasurementUtils().matchesStoredAppId(appId)) {
                manager.getLogger().getInfo().log("Faster debug mode event logging enabled. To disable, run:\n" +
                        "  adb shell setprop debug.firebase.analytics.app " + ".none.");
            } else {
                manager.getLogger().getInfo().log("To enable faster debug mode event logging run:\n" +
                        "  adb shell setprop debug.firebase.analytics.app " + appId);
            }
        }
        manager.getLogger().getDebug().log("Debug-level message logging enabled");

        // A mismatch is only logged; initialization still completes.
        if (manager.registeredComponents != manager.initializedComponents.get()) {
            manager.getLogger().getError()
                    .log("Not all components initialized", manager.registeredComponents, manager.initializedComponents.get());
        }
        // Set last, so isDataCollectionEnabled keeps throwing until every step above has finished.
        manager.initialized = true;
    }

    public static MeasurementManager getInstance(Context context, InitializationSettings consentSettings, Long startTime) {
        // Settings missing origin or start time are rebuilt, keeping context, lifetime, appName,
        // debugMode and consentBundle and passing null for the other three arguments.
        if (consentSettings != null && (consentSettings.origin == null || consentSettings.startTime == null)) {
            consentSettings = new InitializationSettings(consentSettings.context, consentSettings.lifetime,
                    consentSettings.appName, consentSettings.debugMode, null, null,
                    consentSettings.consentBundle, null);
        }
        Preconditions2.checkNotNull(context);
        Preconditions2.checkNotNull(context.getApplicationContext());
        // Double-checked locking; only the first caller's options ever build the instance.
        if (instance == null) {
            synchronized (MeasurementManager.class) {
                if (instance == null) {
                    MeasurementOptions options = new MeasurementOptions(context, consentSettings, startTime);
                    instance = new MeasurementManager(options);
                }
            }
        } else if (consentSettings != null
                && consentSettings.consentBundle != null
                && consentSettings.consentBundle.containsKey("dataCollectionDefaultEnabled")) {
            Preconditions2.checkNotNull(instance);
            // For an existing instance, only this bundle entry is applied; startTime and other
            // settings are ignored. Bundle.getBoolean yields false if the stored value is not a
            // boolean.
            instance.collectionEnabledOverride = consentSettings.consentBundle.getBoolean("dataCollectionDefaultEnabled");
        }
        Preconditions2.checkNotNull(instance);
        return instance;
    }

    /**
     * Checks only for null, unlike the two checks below, which also require readiness.
     */
    public static final void requireCreated(ComponentHolder component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Rejects a component that exists but whose isReady is false, naming its class in the message.
     */
    public static final void requireInitialized(MeasurementComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.isReady()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    /**
     * Same as requireInitialized but for components exposing isInitialized instead of isReady.
     */
    public static final void requireInitializedComponent(MeasurementComponentBase component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public final void fetchDeferredDeepLink() {
        // Worker-only; the network helper must already be initialized, or this throws before any
        // work.
        getTaskRunner().checkOnWorkerThread();
        requireInitializedComponent(getNetworkHelper());

        String appId = getAppInfo().getPackageName();

        Pair<String, Boolean> adIdInfo = getPreferenceStore().getAdvertisingId(appId);
        // Skipped when the feature is off, when the pair's Boolean flag is true, or when the
        // stored ad id is empty.
        if (!settings.isDeferredDeepLinkEnabled() || adIdInfo.second || TextUtils.isEmpty(adIdInfo.first)) {
            getLogger().getDebug().log("ADID unavailable to retrieve Deferred Deep Link. Skipping");
            return;
        }
        NetworkHelper helper = getNetworkHelper();
        helper.checkInitialized();
        NetworkInfo networkInfo = null;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) helper.instance.context.getSystemService("connectivity");
        // A missing ConnectivityManager, or a SecurityException from getActiveNetworkInfo (which
        // needs ACCESS_NETWORK_STATE), leaves networkInfo null, and that is treated as offline.
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException securityException) {
                networkInfo = null;
            }
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            getLogger().getWarn().log("Network is not available for Deferred Deep Link request. Skipping");
            return;
        }

        MeasurementUtils utils = getMeasurementUtils();
        getAppInfo().instance.settings.getSdkVersion();

        String adId = adIdInfo.first;
        // The stored retry count minus one: a stored 3 sends 2, and a stored 0 sends -1.
        long retryCount = getPreferenceStore().deferredLinkRetryCount.get() + -1L;
        URL url = utils.buildDeferredDeepLinkUrl(74029L, appId, adId, retryCount);

        // When the URL cannot be built, nothing is sent and nothing is logged.
        if (url != null) {
            NetworkHelper requestHelper = getNetworkHelper();
            DeferredLinkCallback callback = new DeferredLinkCallback(this);
            requestHelper.checkOnWorkerThread();
            requestHelper.checkInitialized();
            Preconditions2.checkNotNull(url);
            Preconditions2.checkNotNull(callback);
            // The request runs as a NetworkTask on the scheduler, and its outcome goes to a
            // DeferredLinkCallback built with this manager.
            requestHelper.instance.getTaskRunner().runNetworkTask(new NetworkTask(requestHelper, appId, url, null, null, callback, null));
        }
    }

    public final void initializeConsent(InitializationSettings consentSettings) {
        getTaskRunner().checkOnWorkerThread();
        ConsentSettings consentState = getPreferenceStore().getConsentState();
        PreferencesHelper prefs = getPreferenceStore();
        prefs.checkOnWorkerThread();
        SharedPreferences sharedPreferences = prefs.getPreferences();
        // Consent source used when new consent is applied; it stays 100 unless one of the branches
        // below picks another value.
        int consentSource = 100;
        // 100 is also the default when no consent source has ever been stored.
        int storedConsentSource = sharedPreferences.getInt("consent_source", 100);
        Boolean adStorage = this.settings.getBooleanSetting("google_analytics_default_allow_ad_storage");
        Boolean analyticsStorage = this.settings.getBooleanSetting("google_analytics_default_allow_analytics_storage");

        ConsentSettings newConsent;
        // Manifest defaults win when at least one of the two settings is present and the store
        // accepts source -10. For example, ad storage true with analytics null gives
        // ConsentSettings(true, null) at source -10; otherwise the branches below decide.
        if (adStorage == null && analyticsStorage == null || !getPreferenceStore().isConsentSourceAllowed(-10)) {
            if (!TextUtils.isEmpty(getAppInfo().getGmpAppId())
                    && (storedConsentSource == 0 || storedConsentSource == 30 || storedConsentSource == 10
                            || storedConsentSource == 30 || storedConsentSource == 30 || storedConsentSource == 40)) {
                // With a GMP app id and a stored source in the listed set, the default
                // ConsentSettings.instance is set here directly, and nothing more is applied
                // below.
                getLifecycleHelper().setConsent(ConsentSettings.instance, -10, appStartTime);
                newConsent = null;
            } else if (TextUtils.isEmpty(getAppInfo().getGmpAppId())
                    && consentSettings != null && consentSettings.consentBundle != null
                    && getPreferenceStore().isConsentSourceAllowed(30)) {
                // Bundle consent is used only without a GMP app id, when source 30 is accepted,
                // and only if it differs from the default.
                newConsent = ConsentSettings.fromBundle(consentSettings.consentBundle);
                if (!newConsent.equals(ConsentSettings.instance)) {
                    consentSource = 30;
                } else {
                    newConsent = null;
                }
            } else {
                newConsent = null;
            }
        } else {
            newConsent = new ConsentSettings(adStorage, analyticsStorage);
            consentSource = -10;
        }

        if (newConsent != null) {
            getLifecycleHelper().setConsent(newConsent, consentSource, appStartTime);
            consentState = newConsent;
        }

        // Receives either the consent state read at the start or the newly chosen one.
        getLifecycleHelper().onConsentChanged(consentState);
        // First open is written once; a stored 0 means it was never set.
        if (getPreferenceStore().firstOpenTime.get() == 0L) {
            getLogger().getVerbose().log("Persisting first open", appStartTime);
            getPreferenceStore().firstOpenTime.set(appStartTime);
        }
        getLifecycleHelper().settingsHelper.refresh();

        // When the check fails, missing prerequisites are logged only if upload is allowed, and no
        // further setup is done; initializationDone is still set at the end.
        if (!isDataCollectionEnabled()) {
            if (isUploadAllowed()) {
                if (!getMeasurementUtils().isPermissionGranted("android.permission.INTERNET")) {
                    this.getLogger().getError().log("App is missing INTERNET permission");
                }
                if (!getMeasurementUtils().isPermissionGranted("android.permission.ACCESS_NETWORK_STATE")) {
                    this.getLogger().getError().log("App is missing ACCESS_NETWORK_STATE permission");
                }
                if (!InstantApps.isInstantApp(this.context) && !this.settings.isPackageSide()) {
                    if (!MeasurementUtils.isReceiverEnabled(this.context)) {
                        this.getLogger().getError().log("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!MeasurementUtils.isMeasurementServiceEnabled(this.context, false)) {
                        this.getLogger().getError().log("AppMeasurementService not registered/enabled");
                    }
                }
                this.getLogger().getError().log("Uploading is not possible. App measurement disabled");
            }
        } else {
            if (!TextUtils.isEmpty(getAppInfo().getGmpAppId())
                    || !TextUtils.isEmpty(getAppInfo().getAdMobAppId())) {
                MeasurementUtils utils = getMeasurementUtils();
                String gmpAppId = getAppInfo().getGmpAppId();
                PreferencesHelper gmpPrefs = getPreferenceStore();
                gmpPrefs.checkOnWorkerThread();
                String storedGmpAppId = gmpPrefs.getPreferences().getString("gmp_app_id", null);
                String admobAppId = getAppInfo().getAdMobAppId();
                PreferencesHelper admobPrefs = getPreferenceStore();
                admobPrefs.checkOnWorkerThread();
                // Compares the current GMP and AdMob ids with those stored by the previous run.
                boolean valueChanged = utils.isValueChanged(gmpAppId, storedGmpAppId, admobAppId,
                        admobPrefs.getPreferences().getString("admob_app_id", null));

                if (valueChanged) {
                    getLogger().getInfo().log("Rechecking which service to use due to a GMP App Id change");
                    PreferencesHelper resetPrefs = getPreferenceStore();
                    resetPrefs.checkOnWorkerThread();
                    // The collection-enabled choice is read before the preferences are cleared and
                    // written back afterwards, so it survives the reset.
                    Boolean collectionEnabled = resetPrefs.getStoredCollectionEnabled();
                    SharedPreferences.Editor editor = resetPrefs.getPreferences().edit();
                    editor.clear();
                    editor.apply();
                    if (collectionEnabled != null) resetPrefs.setStoredCollectionEnabled(collectionEnabled);
                    // The reset also clears dispatcher data, reconnects the service client,
                    // restarts first-open at this launch and drops the app instance id.
                    getEventDispatcher().clearStoredData();
                    serviceClient.disconnect();
                    serviceClient.connect();
                    getPreferenceStore().firstOpenTime.set(appStartTime);
                    getPreferenceStore().appInstanceId.set(null);
                }
                // The current ids are always stored, so the next launch compares against these
                // values.
                PreferencesHelper gmpStore = getPreferenceStore();
                String currentGmpAppId = getAppInfo().getGmpAppId();
                gmpStore.checkOnWorkerThread();
                SharedPreferences.Editor gmpEditor = gmpStore.getPreferences().edit();
                gmpEditor.putString("gmp_app_id", currentGmpAppId);
                gmpEditor.apply();
                PreferencesHelper admobStore = getPreferenceStore();
                String currentAdmobAppId = getAppInfo().getAdMobAppId();
                admobStore.checkOnWorkerThread();
                SharedPreferences.Editor admobEditor = admobStore.getPreferences().edit();
                admobEditor.putString("admob_app_id", currentAdmobAppId);
                admobEditor.apply();
            }
            // Without analytics-storage consent, the app instance id is cleared before it is
            // handed to the lifecycle helper.
            boolean analyticsGranted = getPreferenceStore().getConsentState().isGranted(ConsentType.ANALYTICS_STORAGE);
            if (!analyticsGranted) {
                getPreferenceStore().appInstanceId.set(null);
            }
            getLifecycleHelper().setAppInstanceId(getPreferenceStore().appInstanceId.get());
            LocalCache.load();
            if (this.settings.isFeatureEnabled(null, FeatureFlags.REMOTE_CONFIG_CHECK)) {
                MeasurementUtils utils = getMeasurementUtils();
                try {
                    // A reflection probe: if the remote config class is absent and a rollout state
                    // is stored, that state is cleared with a warning.
                    utils.instance.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                } catch (ClassNotFoundException cnfe) {
                    if (!TextUtils.isEmpty(getPreferenceStore().rolloutsState.get())) {
                        getLogger().getWarn().log("Remote config removed with active feature rollouts");
                        getPreferenceStore().rolloutsState.set(null);
                    }
                }
            }
            boolean hasAppId = (!TextUtils.isEmpty(getAppInfo().getGmpAppId())
                    || !TextUtils.isEmpty(getAppInfo().getAdMobAppId()));
            if (hasAppId) {
                boolean uploadAllowed = isUploadAllowed();
                // The measurement-enabled flag is seeded only when unset and not deactivated, with
                // the inverse of uploadAllowed; allowed upload stores false.
                if (!getPreferenceStore().isMeasurementEnabledSet() && !settings.isCollectionDeactivated()) {
                    getPreferenceStore().setMeasurementEnabledFlag(!uploadAllowed);
                }
                if (uploadAllowed) {
                    getLifecycleHelper().recordAppLaunch();
                }
                // Upload timer, service fetch and default parameters start only when at least one
                // app id exists.
                getUploadScheduler().uploadTimer.start();
                getServiceClient().fetch(new AtomicReference<>());
                getServiceClient().setDefaultParameters(getPreferenceStore().savedParameters.get());
            }
        }
        // Set on every path through this method, including when the data collection check fails.
        getPreferenceStore().initializationDone.set(true);
    }

    public final void onDeferredDeepLinkResponse(String appId, int responseCode, Throwable throwable, byte[] responseBody, Map map) {
        // Only 200, 204 and 304 proceed; any other code is logged and dropped.
        if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_NO_CONTENT && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
            getLogger().getWarn().log("Network Request for Deferred Deep Link failed. response, exception", responseCode, throwable);
            return;
        }
        // Even an accepted code is dropped when the request also reported an exception.
        if (throwable != null) {
            getLogger().getWarn().log("Network Request for Deferred Deep Link failed. response, exception", responseCode, throwable);
            return;
        }
        // Set before the body is inspected, so an empty, unparsable or unresolvable response still
        // counts as retrieved.
        getPreferenceStore().deepLinkRetrieved.set(true);
        if (responseBody == null || responseBody.length == 0) {
            getLogger().getDebug().log("Deferred Deep Link response empty.");
            return;
        }
        // Decoded with the platform default charset, which is UTF-8 on Android.
        String body = new String(responseBody);
        try {
            JSONObject jsonobject = new JSONObject(body);
            // Missing keys give an empty string and 0.0, so a body without deeplink ends at the
            // empty check below.
            String deepLink = jsonobject.optString("deeplink", "");
            String gclid = jsonobject.optString("gclid", "");
            double timestamp = jsonobject.optDouble("timestamp", 0.0D);
            if (TextUtils.isEmpty(deepLink)) {
                getLogger().getDebug().log("Deferred Deep Link is empty.");
                return;
            }
            MeasurementUtils utils = getMeasurementUtils();
            if (!TextUtils.isEmpty(deepLink)) {
                // Only accept a deep link that some activity can handle
                List<ResolveInfo> handlers = utils.instance.context.getPackageManager()
                        .queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0);
                // When no activity resolves the link, control falls through to the validation
                // warning.
                if (handlers != null && !handlers.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("gclid", gclid);
                    bundle.putString("_cis", "ddp");
                    // A campaign event carrying gclid and the _cis value is logged before the link
                    // is persisted.
                    lifecycleHelper.logAutoEvent("auto", "_cmp", bundle);
                    MeasurementUtils storeUtils = getMeasurementUtils();
                    if (!TextUtils.isEmpty(deepLink)) {
                        boolean committed;
                        try {
                            SharedPreferences.Editor editor = storeUtils.instance.context
                                    .getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
                            editor.putString("deeplink", deepLink);
                            // SharedPreferences has no double type, so the timestamp is stored as
                            // its raw bits; it reads back through Double.longBitsToDouble.
                            editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                            // commit writes synchronously, and its result decides whether the
                            // broadcast is sent.
                            committed = editor.commit();
                        } catch (RuntimeException runtimeException) {
                            storeUtils.instance.getLogger().getError()
                                    .log("Failed to persist Deferred Deep Link. exception", runtimeException);
                            return;
                        }
                        // A false commit sends no broadcast and logs nothing.
                        if (committed) {
                            Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                            storeUtils.instance.context.sendBroadcast(intent);
                        }
                    }
                    return;
                }
            }
            getLogger().getWarn().log("Deferred Deep Link validation failed. gclid, deep link", gclid, deepLink);
        } catch (JSONException jsonexception) {
            getLogger().getError().log("Failed to parse the Deferred Deep Link response. exception", jsonexception);
        }
    }

    /** Settings reads that depend on the worker's state must come from the worker thread. */
    public final void ensureInitialized() {
        getTaskRunner().checkOnWorkerThread();
    }

    public final boolean isDataCollectionEnabled() {
        // Calling this before initialize has finished throws instead of returning a value.
        if (!initialized) throw new IllegalStateException("AppMeasurement is not initialized");
        getTaskRunner().checkOnWorkerThread();

        Boolean networkAllowed = this.networkAllowed;
        // A negative result is re-evaluated at most once per second
        if (networkAllowed == null || lastCheckTime == 0L
                || ((!networkAllowed) && (Math.abs(clock.elapsedRealtime() - lastCheckTime)) > 1000L)) {
            lastCheckTime = clock.elapsedRealtime();
            boolean hasInternet = getMeasurementUtils().isPermissionGranted("android.permission.INTERNET");
            // Requires both permissions, plus one of: an instant app, the package side, or both
            // the receiver and the service enabled (&& binds tighter than ||).
            boolean allowed = hasInternet
                    && getMeasurementUtils().isPermissionGranted("android.permission.ACCESS_NETWORK_STATE")
                    && (InstantApps.isInstantApp(this.context)
                            || this.settings.isPackageSide()
                            || MeasurementUtils.isReceiverEnabled(this.context)
                                    && MeasurementUtils.isMeasurementServiceEnabled(this.context, false));
            this.networkAllowed = allowed;

            // When the prerequisites pass, the result becomes the app-id check; an AdMob id alone
            // is enough.
            if (allowed) {
                MeasurementUtils utils = getMeasurementUtils();
                this.networkAllowed = utils.validateAppIds(getAppInfo().getGmpAppId(), getAppInfo().getAdMobAppId())
                        || !TextUtils.isEmpty(getAppInfo().getAdMobAppId());
            }
        }
        // A true result is never re-evaluated. A false result taken at 5000 ms is returned
        // unchanged at 5800 ms and re-evaluated at 6100 ms.
        return this.networkAllowed;
    }

    /**
     * The first matching check wins, in this order: deactivated setting, deactivated flag,
     * inactive, stored choice, manifest, manual consent, override, default 0. For example, no
     * stored choice and a manifest false return 4 even when the override is true.
     */
    public final int getCollectionStatus() {
        getTaskRunner().checkOnWorkerThread();
        if (this.settings.isCollectionDeactivated()) {
            return 1;
        }
        Boolean deactivated = this.measurementDeactivated;
        if (deactivated != null && deactivated) {
            return 2;
        }
        getTaskRunner().checkOnWorkerThread();
        if (!active) {
            return 8;
        }

        Boolean storedEnabled = getPreferenceStore().getStoredCollectionEnabled();
        if (storedEnabled != null) {
            if (storedEnabled) return 0; else return 3;
        }
        Boolean manifestEnabled = this.settings.getBooleanSetting("firebase_analytics_collection_enabled");
        if (manifestEnabled != null) {
            if (manifestEnabled) return 0; else return 4;
        }
        Boolean manualConsent = this.manualConsent;
        if (manualConsent != null) {
            if (manualConsent) return 0; else return 5;
        }
        if (this.collectionEnabledOverride != null) {
            if (this.collectionEnabledOverride) return 0; else return 7;
        }
        return 0;
    }

    @Pure
    public final MeasurementUtils getMeasurementUtils() {
        // Only a null check, so this returns the helper even before initialize marks it
        // initialized.
        requireCreated(measurementHelper);
        return measurementHelper;
    }

    @Pure
    public final TaskBatcher getBatcher() { return batcher; }

    @Pure
    public final String getDebugAppId() { return debugAppId; }

    @Pure
    public final String getAppName() { return appName; }

    /**
     * Always throws.
     */
    public static final void failClientSide() {
        throw new IllegalStateException("Unexpected call on client side");
    }

    public final void setDataCollectionDefaultEnabled(boolean flag) {
        // Needs no worker thread; the volatile field makes the write visible to
        // getCollectionStatus.
        this.collectionEnabledOverride = flag;
    }

    public final void setMeasurementEnabled(boolean flag) {
        // Worker-only, as are the reads of active in getCollectionStatus and isActive.
        getTaskRunner().checkOnWorkerThread();
        this.active = flag;
    }

    /**
     * Returns null instead of throwing when the logger is missing or not yet initialized, unlike
     * getLogger.
     */
    public final AsyncLogger getLoggerOrNull() {
        AsyncLogger asyncLogger = this.logger;
        if (asyncLogger == null) return null;
        if (!asyncLogger.isInitialized()) return null;
        return asyncLogger;
    }

    @Pure
    public final String getAppOrigin() { return appOrigin; }

    @Pure
    public final EventListener getEventListener() {
        // Only a null check, the same rule as requireCreated.
        EventListener eventListener = this.eventListener;
        if (eventListener == null) {
            throw new IllegalStateException("Component not created");
        }
        return eventListener;
    }

    @Override
    @Pure
    public final StorageProvider getRegistry() { return this.storage; }

    @Pure
    public final String getFirebaseInstanceId() { return firebaseInstanceId; }

    public final void markComponentInitialized() {
        // Atomic, so concurrent increments are not lost.
        this.initializedComponents.incrementAndGet();
    }

    @Pure
    public final SettingsManager getSettings() { return this.settings; }

    public final boolean isCollectionEnabled() {
        // A null override counts as false.
        return (collectionEnabledOverride != null) && collectionEnabledOverride;
    }

    @Pure
    public final AppStorage getDataStorage() {
        // Throws until initialize has assigned and initialized the data storage.
        requireInitializedComponent(dataStorage);
        return dataStorage;
    }

    @Override
    @Pure
    public final Context getContext() { return this.context; }

    @Override
    @Pure
    public final Clock getClock() { return this.clock; }

    @Pure
    public final TaskExecutor getTaskExecutor() {
        requireInitialized(taskExecutor);
        return taskExecutor;
    }

    @Pure
    public final MeasurementServiceClient getServiceClient() {
        requireInitialized(serviceClient);
        return serviceClient;
    }

    @Pure
    public final boolean isDebugMode() { return debugMode; }

    @Override
    @Pure
    public final AsyncLogger getLogger() {
        requireInitializedComponent(logger);
        return logger;
    }

    @Pure
    public final AppInfoCollector getAppInfo() {
        requireInitialized(appInfo);
        return appInfo;
    }

    @Pure
    public final EventDispatcher getEventDispatcher() {
        requireInitialized(eventDispatcher);
        return eventDispatcher;
    }

    @Pure
    public final MeasurementService getLifecycleHelper() {
        requireInitialized(lifecycleHelper);
        return lifecycleHelper;
    }

    @Pure
    public final PreferencesHelper getPreferenceStore() {
        // Only a null check, so the store is returned before initialize marks it initialized.
        requireCreated(preferences);
        return preferences;
    }

    /**
     * True only for status 0; every other status code blocks upload.
     */
    public final boolean isUploadAllowed() { return getCollectionStatus() == 0; }

    @Pure
    public final UploadScheduler getUploadScheduler() {
        requireInitialized(uploadScheduler);
        return uploadScheduler;
    }

    /**
     * A plain increment with no synchronization, unlike markComponentInitialized.
     */
    public final void incrementRegisteredComponents() { registeredComponents += 1; }

    public final boolean isActive() {
        getTaskRunner().checkOnWorkerThread();
        // Worker-only read of the active flag.
        return active;
    }

    @Pure
    public final NetworkHelper getNetworkHelper() {
        requireInitializedComponent(networkHelper);
        return networkHelper;
    }

    @SideEffectFree
    public final Scheduler getExecutor() {
        // Returns the scheduler without the initialization check that getTaskRunner applies.
        return taskRunner;
    }

    @Override
    @Pure
    public final Scheduler getTaskRunner() {
        requireInitializedComponent(taskRunner);
        return taskRunner;
    }

    @Pure
    public final boolean hasNoDebugAppId() {
        // True for both a null and an empty debug app id.
        return TextUtils.isEmpty(debugAppId);
    }

    /** The worker's engagement and session tracking, made on first use. */
    public EngagementController sessionController;

    public final EngagementController getSessionController() {
        // Created on the first call and reused afterwards; there is no locking around creation.
        if (sessionController == null) {
            sessionController = new EngagementController(this);
        }
        return sessionController;
    }

    /** Reading settings may run on any thread on the service side, the main thread included. */
    public final void checkNotMainThread() {
    }

    public static final void checkMainThread() {
        // Throws on any thread other than the main thread.
        if (!MainThreadUtil.isMainThread()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    /** Without a class loader of its own, the context's classes come from the system class loader. */
    public final boolean useSystemClassLoader() {
        return context.getClassLoader() == null;
    }
}
