/*
 * Gathers session settings for an application, keeping the application context and a start time.
 * When a SettingsData is given, it copies that object's identifiers, data-collection flag, session
 * start time and beta token, and reads a default flag from its metadata. Without one, data
 * collection stays enabled and the copied fields keep Java defaults.
 */
package exam.support;

import android.content.Context;
import android.os.Bundle;

public final class SessionSettings {
    public final Context appContext;
    public final Long startTime;
    public SettingsData settings;
    public String appBundleId;
    public String executionId;
    public String installationId;
    public boolean dataCollectionEnabled;
    public long sessionStartTime;
    public String betaDeviceToken;
    public Boolean dataCollectionDefault;

    public SessionSettings(Context context, SettingsData settingsData, Long startTime) {
        // Holds only when settingsData is null; otherwise the copy below overwrites it.
        this.dataCollectionEnabled = true;
        Preconditions2.checkNotNull(context);
        // Both the given context and its application context must be non-null; only the latter is
        // kept.
        Context applicationContext = context.getApplicationContext();
        Preconditions2.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.startTime = startTime;
        if (settingsData != null) {
            this.settings = settingsData;
            this.appBundleId = settingsData.appBundleId;
            this.executionId = settingsData.executionId;
            this.installationId = settingsData.installationId;
            this.dataCollectionEnabled = settingsData.dataCollectionEnabled;
            this.sessionStartTime = settingsData.sessionStartTime;
            this.betaDeviceToken = settingsData.betaDeviceToken;
            Bundle bundle = settingsData.metadata;
            if (bundle != null) {
                // A missing key reads as true; the field stays null when settingsData or its
                // metadata is null.
                this.dataCollectionDefault = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
