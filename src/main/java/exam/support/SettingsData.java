/*
 * An immutable holder of the values a measurement session starts with. The constructor stores each
 * argument as given, without checks, so null strings, a null bundle and zero times pass through.
 */
package exam.support;

import android.os.Bundle;

/** The settings a measurement session is started with, as read from a parcel. */
public final class SettingsData {
    public final long timeout;
    public final long sessionStartTime;
    public final boolean dataCollectionEnabled;
    public final String appBundleId;
    public final String executionId;
    public final String installationId;
    public final Bundle metadata;
    public final String betaDeviceToken;

    /**
     * Arguments follow field order. timeout and sessionStartTime are both long, so swapping them
     * still compiles without any error.
     */
    public SettingsData(long timeout, long sessionStartTime, boolean dataCollectionEnabled, String appBundleId,
            String executionId, String installationId, Bundle metadata, String betaDeviceToken) {
        this.timeout = timeout;
        this.sessionStartTime = sessionStartTime;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.appBundleId = appBundleId;
        this.executionId = executionId;
        this.installationId = installationId;
        this.metadata = metadata;
        this.betaDeviceToken = betaDeviceToken;
    }
}
