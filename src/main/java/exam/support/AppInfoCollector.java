/*
 * Gathers this app's identity (package name, installer, version, label, app ids, safelisted event
 * names and an instant-app flag) and builds the upload payload from it together with settings,
 * preferences and session data. initialize fills the identity fields once, and every getter except
 * getSafelistedEvents checks initialization before reading them. buildUploadPayload runs on the
 * worker thread and caches the values it computes on first use in fields: the signature hash, the
 * app instance id and the session stitching token. resetSessionToken and updateSessionToken keep
 * the session token state that buildUploadPayload reads to decide whether to replace the token.
 */
package exam.support;

import com.google.android.gms.common.wrappers.InstantApps;
import com.google.android.gms.common.wrappers.Wrappers;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/**
 * Measurement component holding app identity and session token state; each field set in initialize
 * is read later by the getters and by buildUploadPayload.
 */
public final class AppInfoCollector extends MeasurementComponent {

    public String packageName;

    public String googleAppId;

    public String installerName;

    public String appVersionName;

    public int appVersionCode;

    public String appName;

    /**
     * Stays 0 until resetSessionToken first runs, and buildUploadPayload skips the 24-hour age
     * check while it is 0.
     */
    public long sessionStartTime = 0L;

    public List safelistedEvents;

    public String adMobAppId;

    public int collectionState;

    public final long installTimestamp;

    /**
     * 0 means not yet computed and is recomputed on the next payload; -1 means the hash failed and
     * is kept, so no retry happens.
     */
    public long appSignatureHash;

    public String appInstanceId;

    /**
     * Previous token passed to updateSessionToken; while it is non-null, buildUploadPayload does
     * not replace an expired stitching token.
     */
    public String lastSessionToken = null;

    public String sessionStitchingToken;

    /**
     * The install timestamp is stored as given and passed unchanged into every payload.
     */
    public AppInfoCollector(final MeasurementManager measurementManager, long installTimestamp) {
        super(measurementManager);
        this.installTimestamp = installTimestamp;
    }

    @Override
    @EnsuresNonNull({"appId", "appStore", "appName", "gmpAppId", "gaAppId"})
    public final void initialize() {
        String packageName = manager.getContext().getPackageName();
        final PackageManager packageManager = manager.getContext().getPackageManager();
        // Integer.MIN_VALUE and "Unknown" remain if there is no package manager or the package
        // info lookup fails.
        int appVersionCode = Integer.MIN_VALUE;
        String appVersionName = "Unknown";
        String appName = "Unknown";

        String appStore = "unknown";
        if (packageManager == null) {
            manager
                    .getLogger()
                    .getError()
                    .log(
                            "PackageManager is null, app identity information might be inaccurate. appId",
                            AsyncLogger.wrapString(packageName));
        } else {
            try {
                appStore = packageManager.getInstallerPackageName(packageName);
            } catch (final IllegalArgumentException e) {
                manager
                        .getLogger()
                        .getError()
                        .log(
                                "Error retrieving app installer package name. appId",
                                AsyncLogger.wrapString(packageName));
            }
            // A null installer is stored as "manual_install", and the one installer name matched
            // here is stored as an empty string, so installerName is never null after this step.
            if (appStore == null) {
                appStore = "manual_install";
            } else if ("com.android.vending".equals(appStore)) {
                appStore = "";
            }

            try {
                PackageInfo packageInfo =
                        packageManager.getPackageInfo(manager.getContext().getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence appNameCharSequence =
                            packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    // An empty or null label leaves appName as "Unknown".
                    if (!TextUtils.isEmpty(appNameCharSequence)) {
                        appName = appNameCharSequence.toString();
                    }
                    appVersionName = packageInfo.versionName;
                    appVersionCode = packageInfo.versionCode;
                }
            } catch (final PackageManager.NameNotFoundException e) {
                // appName is logged as it stands at that point, which is "Unknown" unless the
                // label was already read.
                manager
                        .getLogger()
                        .getError()
                        .log("Error retrieving package info. appId, appName", AsyncLogger.wrapString(packageName), appName);
            }
        }

        this.packageName = packageName;
        this.installerName = appStore;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.appName = appName;

        // Resetting to 0 makes buildUploadPayload compute the signature hash lazily on the worker
        // thread.
        this.appSignatureHash = 0L;

        // True only when the debug app id is non-empty and the app name is exactly "am"; in that
        // case the debug id becomes the starting AdMob app id.
        boolean isFirstRun = !TextUtils.isEmpty(manager.getDebugAppId()) && "am".equals(manager.getAppName());
        int collectionDeactivated = manager.getCollectionStatus();

        switch (collectionDeactivated) {
            case 1:
                manager.getLogger().getInfo().log("App measurement deactivated via the manifest");
                break;
            case 2:
                manager
                        .getLogger()
                        .getVerbose()
                        .log("App measurement deactivated via the init parameters");
                break;
            case 3:
                manager
                        .getLogger()
                        .getInfo()
                        .log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                manager
                        .getLogger()
                        .getInfo()
                        .log("App measurement disabled via the manifest");
                break;
            case 5:
                manager
                        .getLogger()
                        .getVerbose()
                        .log("App measurement disabled via the init parameters");
                break;
            case 0:
                manager.getLogger().getVerbose().log("App measurement collection enabled");
                break;
            case 6:
                manager.getLogger().getWarnStrict().log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                break;
            case 7:
                manager
                    .getLogger()
                    .getInfo()
                    .log("App measurement disabled via the global data collection setting");
                break;
            default:
                manager
                    .getLogger()
                    .getInfo()
                    .log("App measurement disabled due to denied storage consent");
        }

        // Both ids start as empty strings so they stay non-null even if the resource lookup below
        // throws.
        googleAppId = "";
        adMobAppId = "";

        manager.ensureInitialized();

        if (isFirstRun) {
            adMobAppId = manager.getDebugAppId();
        }

        try {
            String gmpAppId = StringResources
                    .getStringResource(manager.getContext(), "google_app_id", manager.getFirebaseInstanceId());
            // A null or empty resource value is stored as "", which getGmpAppId's non-null check
            // accepts.
            if (TextUtils.isEmpty(gmpAppId)) {
                googleAppId = "";
            } else {
                googleAppId = gmpAppId;
            }
            // The AdMob id is read only when a Google app id exists, and it replaces any debug id
            // set above; the resource package is the Firebase instance id when non-empty,
            // otherwise the context's default package.
            if (!TextUtils.isEmpty(gmpAppId)) {
                Context context = manager.getContext();
                String firebaseInstanceId = manager.getFirebaseInstanceId();
                Preconditions2.checkNotNull(context);
                adMobAppId = StringResources.getString(
                        "admob_app_id",
                        context.getResources(),
                        TextUtils.isEmpty(firebaseInstanceId)
                                ? StringResources.getDefaultResourcePackage(context)
                                : firebaseInstanceId
                );
            }
            // When the Google app id is empty, the AdMob id is logged in its place.
            if (collectionDeactivated == 0) {
                manager.getLogger().getVerbose().log(
                        "App measurement enabled for app package, google app id",
                        packageName,
                        TextUtils.isEmpty(googleAppId) ? adMobAppId : googleAppId
                );
            }
        } catch (IllegalStateException e) {
            // On this exception, the ids keep whatever values they had when it was thrown: "" or
            // the debug AdMob id.
            manager.getLogger().getError().log("Fetching Google App Id failed with exception. appId", AsyncLogger.wrapString(packageName), e);
        }

        // The field is cleared first, and the list is accepted only if it is non-empty and every
        // name is valid; one bad name rejects the whole list. The local variable below shadows
        // this field, which is why the assignment uses this.
        safelistedEvents = null;

        manager.ensureInitialized();

        List<String> safelistedEvents = manager
                .getSettings()
                .getList("analytics.safelisted_events");

        if (safelistedEvents != null) {
            if (safelistedEvents.isEmpty()) {
                manager.getLogger().getWarnStrict().log("Safelisted event list is empty. Ignoring");
            } else {
                boolean valid = true;
                for (String eventName : safelistedEvents) {
                    if (!manager
                            .getMeasurementUtils()
                            .isValidNameWithUnderscore("safelisted event", eventName)) {
                        valid = false;
                        break;
                    }
                }
                if (valid) {
                    this.safelistedEvents = safelistedEvents;
                }
            }
        }

        // collectionState is 1 only for an instant app; it is 0 when the app is not instant or
        // there is no package manager.
        if (packageManager != null) {
            this.collectionState = InstantApps.isInstantApp(manager.getContext()) ? 1 : 0;
        }
        else {
            this.collectionState = 0;
        }

    }

    /**
     * Always true; this component does all its setup in initialize.
     */
    @Override
    public final boolean shouldSkipInit() {
        return true;
    }

    public final String getPackageName() {
        checkInitialized();
        Preconditions2.checkNotNull(packageName);
        return packageName;
    }

    public final String getGmpAppId() {
        // Unlike getPackageName, this getter also requires the worker thread.
        checkOnWorkerThread();
        checkInitialized();
        Preconditions2.checkNotNull(googleAppId);
        return googleAppId;
    }

    public final String getAdMobAppId() {
        checkInitialized();
        return adMobAppId;
    }

    /**
     * No initialization check: this returns null before initialize and also whenever the
     * configured list was empty or rejected.
     */
    public final List getSafelistedEvents() {
        return safelistedEvents;
    }

    public final int getCollectionState() {
        checkInitialized();
        return collectionState;
    }

    /**
     * Creates a new session stitching token only when analytics storage consent is granted;
     * otherwise the token becomes null. sessionStartTime is updated in both cases, which restarts
     * the 24-hour age check.
     */
    public final void resetSessionToken() {
        checkOnWorkerThread();

        String sessionToken = null;
        PreferencesHelper preferenceHelper = manager.getPreferenceStore();
        ConsentSettings consentHelper = preferenceHelper.getConsentState();
        ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
        if (!consentHelper.isGranted(consentType)) {
            manager.getLogger().getDebug().log("Analytics Storage consent is not granted");
        } else {
            byte[] sixteenBytes = new byte[16];
            manager.getMeasurementUtils().getSecureRandom().nextBytes(sixteenBytes);
            // The sign flag 1 keeps the value non-negative, and %032x pads it to 32 lowercase hex
            // digits, so leading zero bytes are kept; for example, a final byte 0x0f makes the
            // string end in "0f".
            sessionToken = String.format(Locale.US, "%032x", new BigInteger(1, sixteenBytes));
        }

        // Only whether the token is null is logged, not its value.
        manager.getLogger().getDebug().log(String.format("Resetting session stitching token to %s", sessionToken == null ? "null" : "not null"));

        this.sessionStitchingToken = sessionToken;
        this.sessionStartTime = manager.getClock().currentTimeMillis();
    }

    /**
     * Stores newToken on every call and returns true only when a previous token existed and
     * differs. Examples: null then "a" gives false, "a" then "b" gives true, "b" then "b" gives
     * false, and "b" then null gives true.
     */
    public final boolean updateSessionToken(String newToken) {
        if (lastSessionToken != null && !lastSessionToken.equals(newToken)) {
            lastSessionToken = newToken;
            return true;
        }
        else {
            lastSessionToken = newToken;
        }
        return false;
    }

    /**
     * Collects every payload value on the worker thread; the token argument is passed through
     * unchanged.
     */
    public final UploadPayload buildUploadPayload(String token) {
        checkOnWorkerThread();
        String packageName = getPackageName();
        String googleAppId = getGmpAppId();
        checkInitialized();
        String versionName = this.appVersionName;
        long versionCode = getAppVersionCode();
        checkInitialized();
        Preconditions2.checkNotNull(this.installerName);
        String installerName = this.installerName;
        this.manager.getSettings().getSdkVersion();

        checkInitialized();
        checkOnWorkerThread();
        long appSignatureHash = this.appSignatureHash;

        // -1 is set before hashing, so a missing MD5 digest or an empty signature list caches -1
        // and no retry happens. A debug certificate, an unknown package name or a missing package
        // manager set 0, so the hash is tried again on the next call. On success the MD5 digest of
        // the signature is folded to a long by bytesToLong.
        if (appSignatureHash == 0L) {
            MeasurementUtils measurementUtils = this.manager.getMeasurementUtils();
            Context context = this.manager.getContext();
            String contextPackageName = this.manager.getContext().getPackageName();
            measurementUtils.checkOnWorkerThread();
            Preconditions2.checkNotNull(context);
            Preconditions2.checkNotEmpty(contextPackageName);
            PackageManager packageManager = context.getPackageManager();
            MessageDigest digest = MeasurementUtils.getMd5Digest();
            appSignatureHash = -1L;
            if (digest == null) {
                measurementUtils.measurementManager.getLogger().getError().log("Could not get MD5 instance");
            } else if (packageManager != null) {
                try {
                    if (!measurementUtils.isDebugCertificate(context, contextPackageName)) {
                        // Only the first signature is hashed.
                        Signature[] signatures = Wrappers.packageManager(context)
                                .getPackageInfo(measurementUtils.measurementManager.getContext().getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                        if (signatures != null && signatures.length > 0) {
                            appSignatureHash = MeasurementUtils.bytesToLong(digest.digest(signatures[0].toByteArray()));
                        } else {
                            measurementUtils.measurementManager.getLogger().getWarn().log("Could not get signatures");
                        }
                    } else {
                        appSignatureHash = 0L;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    measurementUtils.measurementManager.getLogger().getError().log("Package name not found", e);
                    appSignatureHash = 0L;
                }
            } else {
                appSignatureHash = 0L;
            }
            this.appSignatureHash = appSignatureHash;
        }

        // isEnabled reflects whether upload is allowed, while enabled is the inverse of the stored
        // measurementDisabled preference.
        boolean isEnabled = manager.isUploadAllowed();
        boolean enabled = !manager.getPreferenceStore().measurementDisabled;

        checkOnWorkerThread();

        String instanceIdTmp = null;

        // The Firebase instance id is read through reflection only when upload is allowed and the
        // test flag is off; if the class is absent or either reflective call fails, instanceIdTmp
        // stays null.
        if (manager.isUploadAllowed()) {
            LocalCache.load();
            if (!manager.getSettings().isFeatureEnabled(null, FeatureFlags.iidDisabledForTests)) {
                Class classDef = null;
                try {
                    classDef = manager.getContext().getClassLoader()
                            .loadClass("com.google.firebase.analytics.FirebaseAnalytics");
                } catch (ClassNotFoundException e) {
                    // FirebaseAnalytics is not on the classpath
                }

                if (classDef != null) {
                    Object inst = null;
                    try {
                        Method method = classDef.getDeclaredMethod("getInstance", Context.class);
                        inst = method.invoke(null, manager.getContext());
                    } catch (Exception e) {
                        manager
                                .getLogger()
                                .getWarnLimited()
                                .log("Failed to obtain Firebase Analytics instance");
                    }

                    if (inst != null) {
                        try {
                            Method method = classDef.getDeclaredMethod("getFirebaseInstanceId");
                            instanceIdTmp = (String) method.invoke(inst);
                        } catch (Exception e) {
                            manager.getLogger().getWarnStrict().log("Failed to retrieve Firebase Instance Id");
                        }
                    }
                }
            }
            else {
                manager.getLogger().getVerbose().log("Disabled IID for tests.");
            }
        }

        MeasurementManager serviceManager = this.manager;
        // A stored first-open time of 0 means none was recorded, so appStartTime is used;
        // otherwise the earlier of the two values is used. For example, appStartTime 5000 and
        // first-open 3000 give 3000.
        long longField =
                serviceManager.getPreferenceStore().firstOpenTime.get();
        long longField2 =
                longField == 0 ? serviceManager.appStartTime
                        : Math.min(serviceManager.appStartTime, longField);

        checkInitialized();

        // Despite its name, this holds collectionState, the instant-app flag set in initialize.
        int localVersionCode = this.collectionState;
        boolean defaultEnabled = this.manager.getSettings().isDefaultEnabled();

        PreferencesHelper preferenceStore = this.manager.getPreferenceStore();
        // The preferences are read on the worker thread, where they are written.
        preferenceStore.checkOnWorkerThread();
        boolean deferredCollection = preferenceStore.getPreferences().getBoolean("deferred_analytics_collection", false);
        checkInitialized();

        String adMobAppId = this.adMobAppId;

        Boolean allowAdPersonalization = this.manager
                .getSettings()
                .getBooleanSetting("google_analytics_default_allow_ad_personalization_signals");
        // The setting is inverted and null is kept: a stored true becomes false, and a missing
        // setting stays null.
        Boolean isAllowedAdPersonalization = allowAdPersonalization == null ? null : !allowAdPersonalization;
        long installTimestamp = this.installTimestamp;
        List safelistedEvents = this.safelistedEvents;

        String consentSetting =
                this.manager.getPreferenceStore().getConsentState().toStringValue();

        // Computed once and cached; when the flag is off, "" is cached, and because it is non-null
        // the flag is not checked again on later calls.
        if (this.appInstanceId == null) {
            if (this.manager.getSettings().isFeatureEnabled(null, FeatureFlags.appInstanceIdEnabled)) {
                this.appInstanceId = this.manager.getMeasurementUtils().getAppInstanceId();
            } else {
                this.appInstanceId = "";
            }
        }

        String instanceId2 = this.appInstanceId;

        LocalCache.load();

        String sessionToken;
        // With the feature off the payload carries a null token. With it on, a token is created
        // when missing, so without consent resetSessionToken leaves it null and the next call
        // tries again.
        if (!this.manager.getSettings().isFeatureEnabled(null, FeatureFlags.sessionStitchingEnabled)) {
            sessionToken = null;
        } else {
            checkOnWorkerThread();
            if (sessionStartTime != 0) {
                long timeDiff = manager.getClock().currentTimeMillis() - sessionStartTime;
                // Replace a session stitching token older than 24 hours
                // unless a last session token has been recorded
                if (this.sessionStitchingToken != null && timeDiff > 86400000L && lastSessionToken == null) {
                    resetSessionToken();
                }
            }

            // If there is no session token yet, create the first one
            if (this.sessionStitchingToken == null) {
                resetSessionToken();
            }

            sessionToken = this.sessionStitchingToken;
        }
        // The values are positional and must match the UploadPayload constructor order.
        return new UploadPayload(packageName, googleAppId, versionName, versionCode, installerName, 74029L, appSignatureHash, token, isEnabled, enabled, instanceIdTmp, 0L, longField2,
                localVersionCode, defaultEnabled, deferredCollection, adMobAppId, isAllowedAdPersonalization, installTimestamp, safelistedEvents, null, consentSetting,
                instanceId2, sessionToken
        );
    }

    /**
     * Returns MIN_VALUE when package info was unavailable; buildUploadPayload widens it to long.
     */
    public final int getAppVersionCode() {
        checkInitialized();
        return appVersionCode;
    }
}
