/*
 * Builds, on each call(), a new script object whose one property, getValue, finds a remote config
 * value for the fixed appId. It returns the value as a StringValue, or Message2.DEFAULT when the
 * app has no values or the key is missing.
 */
package exam.support;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Makes the script API "internal.remoteConfig": getValue(name) answers the app's remote config value. */
public final class RemoteConfigFunction implements Callable<Message2> {
    public final AppConfigCache cache;
    public final String appId;

    public RemoteConfigFunction(AppConfigCache cache, String appId) {
        this.cache = cache;
        this.appId = appId;
    }

    @Override
    public Message2 call() {
        ObjectValue api = new ObjectValue();
        api.properties.put("getValue", new BuiltinFunction("getValue") {
            @Override
            public Message2 call(MessageBuilder2 scope, List args) {
                ScriptArgs.requireCount("getValue", 1, args);
                // The cache is read on every getValue call, so values the cache gets after call()
                // are still seen.
                Map values = (Map) AppConfigCache.getRemoteValues(cache).get(appId);
                Object value = values == null ? null : values.get(scope.evaluate((Message2) args.get(0)).stringValue());
                return value == null ? Message2.DEFAULT : new StringValue((String) value);
            }
        });
        return api;
    }
}
