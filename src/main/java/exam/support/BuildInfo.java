/*
 * Immutable record of application and device build details, filled once through the constructor
 * and read through public final fields, with no behavior of its own.
 */
package exam.support;

public class BuildInfo {
    public final String applicationId;
    public final String versionName;
    public final String buildType;
    public final String flavor;
    public final String packageName;
    public final String sdkVersionName;
    public final String deviceModel;
    public final String osName;
    public final int versionCode;
    public final String installerId;

    /**
     * Each argument is stored as given, with no null or range checks; versionCode is the only int
     * and comes ninth, between osName and installerId, so positional callers must keep that order.
     */
    public BuildInfo(String applicationId, String versionName, String buildType, String flavor, String packageName, String sdkVersionName, String deviceModel, String osName, int versionCode, String installerId) {
        this.applicationId = applicationId;
        this.versionName = versionName;
        this.buildType = buildType;
        this.flavor = flavor;
        this.packageName = packageName;
        this.sdkVersionName = sdkVersionName;
        this.deviceModel = deviceModel;
        this.osName = osName;
        this.versionCode = versionCode;
        this.installerId = installerId;
    }
}
