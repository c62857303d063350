/*
 * Carries what the app passes when it first asks for the measurement manager, in final fields:
 * context, lifetime, app name, debug flag, origin, start time, consent bundle and instance id. The
 * constructor stores each reference exactly as it is given and checks nothing.
 */
package exam.support;

import android.content.Context;
import android.os.Bundle;

/**
 * What the app passes when it first asks for the measurement manager.
 */
public final class InitializationSettings {
    public final Context context;
    public final long lifetime;
    public final String appName;
    public final boolean debugMode;
    public final String origin;
    /**
     * A boxed Long, so the start time can be absent as null, unlike the primitive lifetime.
     */
    public final Long startTime;
    public final Bundle consentBundle;
    public final String firebaseInstanceId;

    public InitializationSettings(Context context, long lifetime, String appName, boolean debugMode,
            String origin, Long startTime, Bundle consentBundle, String firebaseInstanceId) {
        this.context = context;
        this.lifetime = lifetime;
        this.appName = appName;
        this.debugMode = debugMode;
        this.origin = origin;
        this.startTime = startTime;
        this.consentBundle = consentBundle;
        this.firebaseInstanceId = firebaseInstanceId;
    }
}
