/*
 * Carries the app description sent with each measurement service call, as a data holder with no
 * behavior. Only appId and settings are fixed at construction; every other field is public and
 * mutable. The two-argument constructor leaves the rest at Java defaults (null, 0 or false). The
 * full constructor calls it first and then assigns each field from its matching parameter.
 */
package exam.support;

/**
 * The app's description sent with each call to the measurement service ({@link IMeasurementService}).
 */
public class UploadPayload {
    public final String appId;
    /** The app's consent settings, as ConsentSettings writes them. */
    public final String settings;

    public String gmpAppId;
    public String appVersion;
    public long appVersionCode;
    public String appStore;
    public long sdkVersion;
    public long signatureHash;
    public String healthMonitor;
    public boolean measurementEnabled;
    public boolean firstOpenAfterInstall;
    public String firebaseInstanceId;
    public long dynamiteVersion;
    public long devCertHash;
    public int appType;
    public boolean adIdReportingEnabled;
    public boolean ssaidCollectionEnabled;
    public String adMobAppId;
    /**
     * Boxed, so null is a third state, distinct from false.
     */
    public Boolean allowAdPersonalization;
    public long installTimestamp;
    /**
     * A raw List stored by reference, not copied, so the caller's later changes show through.
     */
    public java.util.List safelistedEvents;
    public String gaAppId;
    public String appInstanceId;
    public String sessionStitchingToken;

    public UploadPayload(String appId, String settings) {
        this.appId = appId;
        this.settings = settings;
    }

    /**
     * Parameter order differs from field order: settings is the 22nd argument, after gaAppId, not
     * the second, so callers passing arguments by position must follow this signature exactly.
     */
    public UploadPayload(String appId, String gmpAppId, String appVersion, long appVersionCode, String appStore,
            long sdkVersion, long signatureHash, String healthMonitor, boolean measurementEnabled,
            boolean firstOpenAfterInstall, String firebaseInstanceId, long dynamiteVersion, long devCertHash,
            int appType, boolean adIdReportingEnabled, boolean ssaidCollectionEnabled, String adMobAppId,
            Boolean allowAdPersonalization, long installTimestamp, java.util.List safelistedEvents, String gaAppId,
            String settings, String appInstanceId, String sessionStitchingToken) {
        this(appId, settings);
        this.gmpAppId = gmpAppId;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appStore = appStore;
        this.sdkVersion = sdkVersion;
        this.signatureHash = signatureHash;
        this.healthMonitor = healthMonitor;
        this.measurementEnabled = measurementEnabled;
        this.firstOpenAfterInstall = firstOpenAfterInstall;
        this.firebaseInstanceId = firebaseInstanceId;
        this.dynamiteVersion = dynamiteVersion;
        this.devCertHash = devCertHash;
        this.appType = appType;
        this.adIdReportingEnabled = adIdReportingEnabled;
        this.ssaidCollectionEnabled = ssaidCollectionEnabled;
        this.adMobAppId = adMobAppId;
        this.allowAdPersonalization = allowAdPersonalization;
        this.installTimestamp = installTimestamp;
        this.safelistedEvents = safelistedEvents;
        this.gaAppId = gaAppId;
        this.appInstanceId = appInstanceId;
        this.sessionStitchingToken = sessionStitchingToken;
    }
}
