/*
 * Copies the values the measurement manager needs from optional initialization settings and keeps
 * only the application context; with null settings, every field except context and startTime keeps
 * its Java default.
 */
package exam.support;

import android.content.Context;

/**
 * The options the measurement manager is built with, taken from the initialization settings.
 */
public final class MeasurementOptions {
    public final Context context;
    public String appId;
    public String appName;
    public String appOrigin;
    public boolean debugMode;
    public Boolean collectionEnabled;
    public String firebaseInstanceId;
    public InitializationSettings consentSettings;
    public final Long startTime;
    public long eventOptions;

    public MeasurementOptions(Context context, InitializationSettings settings, Long startTime) {
        Preconditions2.checkNotNull(context);
        // The application context is kept so that these options do not hold a shorter-lived
        // context such as an activity.
        this.context = context.getApplicationContext();
        this.startTime = startTime;
        if (settings != null) {
            this.consentSettings = settings;
            this.appName = settings.appName;
            this.appOrigin = settings.origin;
            this.debugMode = settings.debugMode;
            this.eventOptions = settings.lifetime;
            this.firebaseInstanceId = settings.firebaseInstanceId;
            if (settings.consentBundle != null) {
                // collectionEnabled stays null unless a consent bundle is present; inside the
                // bundle, a missing key reads as true.
                this.collectionEnabled = settings.consentBundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
