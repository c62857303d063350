/*
 * Holder of session identifiers and app and device build details, all set once in the constructor
 * and never changed. Its only non-final field caches the text of toString, which is built on the
 * first call and reused afterwards.
 */
package exam.support;

public final class SessionInfo2 {
    public final String appBundleId;
    public final String executionId;
    public final String installationId;
    /**
     * Boxed, so it may be null as well as true or false.
     */
    public final Boolean limitAdTrackingEnabled;
    /**
     * Lazily built result of toString().
     */
    public String cachedString;
    public final String betaDeviceToken;
    public final String buildId;
    public final String osVersion;
    public final String deviceModel;
    public final String appVersionCode;
    public final String appVersionName;

    public SessionInfo2(String appBundleId, String executionId, String installationId, Boolean limitAdTrackingEnabled,
            String betaDeviceToken, String buildId, String osVersion, String deviceModel, String appVersionCode,
            String appVersionName) {
        this.appBundleId = appBundleId;
        this.executionId = executionId;
        this.installationId = installationId;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        this.betaDeviceToken = betaDeviceToken;
        this.buildId = buildId;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
    }

    @Override
    public final String toString() {
        // Because every other field is final, the cached text cannot go stale. If two threads make
        // the first call at once, each may build the string, but both build equal text.
        if (this.cachedString == null) {
            // Null fields print as the word null; for example, a missing buildId gives
            // "buildId=null".
            this.cachedString = "appBundleId=" + appBundleId + ", executionId=" + executionId + ", installationId="
                    + installationId + ", limitAdTrackingEnabled=" + limitAdTrackingEnabled + ", betaDeviceToken="
                    + betaDeviceToken + ", buildId=" + buildId + ", osVersion=" + osVersion + ", deviceModel="
                    + deviceModel + ", appVersionCode=" + appVersionCode + ", appVersionName=" + appVersionName;
        }
        return this.cachedString;
    }
}
