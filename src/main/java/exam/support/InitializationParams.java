package exam.support;

import android.os.Bundle;

/**
 * What the measurement module is started with: client and module versions, the app id, event
 * name and origin given at start, extra params, and the app's context info.
 */
public class InitializationParams {
    public final long clientVersion;
    public final long moduleVersion;
    public final boolean moduleOlderThanLocal;
    public final String appId;
    public final String name;
    public final String origin;
    public final Bundle params;
    public final String contextInfo;

    /**
     * Stores each argument as given, with no null checks. The params Bundle is kept by reference,
     * so later changes to it show through here.
     */
    public InitializationParams(long clientVersion, long moduleVersion, boolean moduleOlderThanLocal, String appId,
            String name, String origin, Bundle params, String contextInfo) {
        this.clientVersion = clientVersion;
        this.moduleVersion = moduleVersion;
        this.moduleOlderThanLocal = moduleOlderThanLocal;
        this.appId = appId;
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.contextInfo = contextInfo;
    }
}
