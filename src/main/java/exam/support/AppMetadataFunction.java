package exam.support;

import java.util.concurrent.Callable;

/** Makes the script API "internal.appMetadata": the app id and the version of its remote config. */
public final class AppMetadataFunction implements Callable<Message2> {
    public final AppConfigCache cache;
    public final String appId;

    public AppMetadataFunction(AppConfigCache cache, String appId) {
        this.cache = cache;
        this.appId = appId;
    }

    @Override
    public Message2 call() {
        // A new object is made on every call, so callers never share one.
        ObjectValue api = new ObjectValue();
        api.properties.put("appId", new StringValue(appId));
        String version = cache.getConfigVersion(appId);
        // A version missing from the cache becomes Message2.DEFAULT rather than a string value
        // holding null.
        api.properties.put("configVersion", version == null ? Message2.DEFAULT : new StringValue(version));
        return api;
    }
}
